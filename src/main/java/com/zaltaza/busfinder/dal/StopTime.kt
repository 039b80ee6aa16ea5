/*
 * Pairs a stop id with a DayTime, one entry of a run.
 */
package com.zaltaza.busfinder.dal

data class StopTime(
    val stopId: String,
    val time: DayTime
)
