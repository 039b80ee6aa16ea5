/*
 * Pairs a list of week days with a list of directions.
 */
package com.zaltaza.busfinder.dal

data class TimetableDay(
    val daysOfWeek: ArrayList<Day>,
    val directions: ArrayList<Direction>
)
