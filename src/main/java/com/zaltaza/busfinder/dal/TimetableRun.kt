/*
 * Names one run by id and holds its list of stop times.
 */
package com.zaltaza.busfinder.dal

data class TimetableRun(
    val runId: String,
    val times:ArrayList<StopTime>
)
