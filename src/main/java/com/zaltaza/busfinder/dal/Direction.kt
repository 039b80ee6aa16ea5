/*
 * Groups a direction's id and display name with its timetable runs.
 */
package com.zaltaza.busfinder.dal

data class Direction(val directionId: String, val directionName: String, val runs: ArrayList<TimetableRun>)
