/*
 * Ties a route's ids and names to its list of day timetables.
 */
package com.zaltaza.busfinder.dal

data class FerryTimetable(
    val serviceName: String,
    val servicePrefix: String,
    val routeId: String,
    val routeName: String,
    val timetables: ArrayList<TimetableDay>

)
