/*
 * Reads ferry stops and per-route timetables from bundled JSON assets and turns them into
 * StopService entries attached to FerryStop objects. A Gson adapter parses timetable times into
 * hour-and-minute DayTime values. Each of those becomes a Date by adding its milliseconds to
 * midnight of the requested day. getSingleRunForStop expands one run into its ordered stops, while
 * queryServicesForStop gathers departures at one stop across all its routes, recursing once into
 * the next day when a direction has none left. Every call re-parses the asset files, so services
 * are added to newly parsed stop objects rather than shared ones.
 */
package com.zaltaza.busfinder.dal

import android.text.format.DateUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.zaltaza.busfinder.BusFinderApplication
import com.zaltaza.busfinder.ptv.models.DtoDirection
import com.zaltaza.busfinder.ptv.v3.model.V3Route
import com.zaltaza.busfinder.ptv.v3.model.V3Run
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Date
import routes.CollectionUtils
import routes.EmptyUtils

class FerryRepo {
    companion object {
        @JvmStatic
        fun getGson(): Gson {
            val builder = GsonBuilder()
            return builder.registerTypeAdapter(DayTime::class.java, object : TypeAdapter<DayTime?>() {
                override fun read(input: JsonReader): DayTime? {
                    if (input.peek() === JsonToken.STRING) {
                        val timeString = input.nextString()!!
                        val parts = timeString.split(":")
                        // A string without a colon makes parts[1] throw, and a non-numeric part
                        // throws NumberFormatException, so parsing of the whole file fails.
                        val hour = parts[0].toInt()
                        val minute = parts[1].toInt()
                        return DayTime(hour, minute)
                    }
                    // skipValue advances the reader past the unrecognised token, so the next field
                    // can still be parsed.
                    input.skipValue()
                    return null // Any other value is skipped and read as null
                }

                override fun write(out: JsonWriter, time: DayTime?) {
                    out.value(time?.toStringMR())
                }
            }).create()
        }
    }

    // json wrapper
    private fun readStopsFile(filename: String): FerryStops {
        val gson: Gson = getGson()
        val context = BusFinderApplication.getAppContext()
        val stream: InputStream = context.assets.open(filename)
        // use closes the asset stream once parsing finishes, even when fromJson throws.
        return stream.use { gson.fromJson(InputStreamReader(it, "UTF-8"), FerryStops::class.java) }
    }

    /**
     * Callers build the asset name from the route id, for example "times_ferry_" followed by that
     * id and ".json".
     */
    private fun readTimetableFile(filename: String): FerryTimetable {
        val gson: Gson = getGson()
        val context = BusFinderApplication.getAppContext()
        val stream: InputStream = context.assets.open(filename)
        return stream.use { gson.fromJson(InputStreamReader(it, "UTF-8"), FerryTimetable::class.java) }
    }

    /**
     * Returns the run's stops in timetable order, each given a new StopService timed for the day
     * of dateTime. It throws when the run id is not found in exactly one direction that operates
     * on that weekday.
     */
    fun getSingleRunForStop(stopService: StopService, dateTime: Long): List<IStop> {
        val stopId: String? = stopService.stopId
        val runId = stopService.run.run_id
        val routeId: String = stopService.direction.route.routeId!!

        // TODO: Read from DB
        val stops = readStops()

        val timetable = readTimetableFile("times_ferry_$routeId.json")

        // Calendar time of 'now', or of the given time
        val calendar: Calendar = EmptyUtils.newCalendar()
        // A dateTime of zero or less keeps the current time.
        if (dateTime > 0) {
            calendar.timeInMillis = dateTime
        }
        val day: Day = Day.forDay(calendar.get(Calendar.DAY_OF_WEEK))
        // The weekday is taken first. After clearTime the calendar holds midnight, which is the
        // base for every stop time below.
        EmptyUtils.clearTime(calendar)

        val timetablesForDay: List<TimetableDay> = timetable.timetables.filter { t-> t.daysOfWeek.contains(day) }
        val directions: List<Direction> = timetablesForDay.flatMap { t -> t.directions }

        // Should be single..
        val direction: Direction = directions.single { it.runs.any{ r -> r.runId == runId } }

        for (run in direction.runs) {
            if (run.runId == runId) {

                val stopsResult = ArrayList<IStop>()
                for (time in run.times) {
                    // Throws if the timetable names a stop id that is absent from the stops file.
                    val stop: FerryStop = stops.first{ s -> s.id == time.stopId }

                    val runService: StopService = StopService()
                    runService.stopId = time.stopId
                    runService.direction = stopService.direction
                    runService.run = stopService.run

                    // The run's time at this stop is midnight plus the stop time's
                    // totalMilliseconds.
                    runService.time = Date(calendar.timeInMillis + time.time.totalMilliseconds)
                    // Order is the 1-based position of the stop within the run.
                    runService.order = stopsResult.size + 1

                    // New services are appended to any already present, so the stop is returned
                    // with both.
                    if (stop.services == null) {
                        stop.services = CollectionUtils.toArrayList(runService)
                    } else {
                        (stop.services as MutableList<StopService>).add(runService)
                    }

                    stopsResult.add(stop)
                }

                return stopsResult
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Fills the stop's services with departures at or after the requested time, taking at most
     * count runs per direction. A count of 0 takes every run of the day from midnight. Returns
     * null when stopId is not in the stops file.
     */
    fun queryServicesForStop(
        stopId: String,
        directionId: String?,
        count: Int,
        dateTime: Long,
        isNextDay: Boolean = false
    ): FerryStop? {
        // TODO: Read from DB
        val stops: List<FerryStop> = readStops()

        var stop = stops.firstOrNull { s -> s.id == stopId }
        if (stop != null) {
            // Calendar time of 'now', or of the given time
            val calendar: Calendar = EmptyUtils.newCalendar()
            if (dateTime > 0) {
                calendar.timeInMillis = dateTime
            }
            val day: Day = Day.forDay(calendar.get(Calendar.DAY_OF_WEEK))
            // With count 0 the query time becomes 00:00, so every run of the day qualifies.
            if (count == 0) {
                EmptyUtils.clearTime(calendar)
            }
            // Only hour and minute are compared, so at 14:05:59 a run at 14:05 still counts.
            val time = DayTime(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
            )

            // A separate midnight copy is kept because calendar may still hold the query time.
            // Service dates are built from this copy.
            val startOfDay: Calendar = EmptyUtils.newCalendar()
            startOfDay.timeInMillis = calendar.timeInMillis
            EmptyUtils.clearTime(startOfDay)

            val services: MutableList<StopService> = ArrayList()

            // A stop can be on multiple routes
            for (routeId in stop.routeIds) {
                val timetable = readTimetableFile("times_ferry_$routeId.json")

                // A route whose timetables are null or empty gets a single info service instead of
                // departures. It has direction id "0" and a run id of the route id plus "_run".
                if (timetable.timetables.isNullOrEmpty()) {
                    // Ferry timetable info
                    val stopService: StopService = StopService()
                    stopService.stopId = stopId
                    var route = V3Route()
                    route.routeType = stop.mode
                    route.routeId = routeId
                    route.routeName = timetable.routeName
                    route.routeNumber = timetable.serviceName
                    stopService.direction = DtoDirection(
                        Direction(
                            "0",
                            "Tap for timetable info",
                            ArrayList()
                        ), route
                    )
                    stopService.run = V3Run()
                    stopService.run.setRunId("${routeId}_run")
                    stopService.run.routeId = route.routeId
                    stopService.run.routeType = route.routeType
                    stopService.run.status = "info"
                    services.add(stopService)
                } else {
                    // Schedule!

                    // Iterate over enabled days
                    val timetablesForDay: List<TimetableDay> =
                        timetable.timetables.filter { t -> t.daysOfWeek.contains(day) }

                    val directions: List<Direction> = timetablesForDay.flatMap { t -> t.directions }

                    // A null directionId keeps every direction.
                    val directionsFiltered = directions.filter { t -> (directionId == null || t.directionId == directionId) }

                    for (direction in directionsFiltered) {
                        // If one-shot, take all runs
                        val maxrows = if (count == 0) direction.runs.size else count
                        // A run qualifies if it calls at this stop at or after the query time.
                        // Runs are taken in file order, up to maxrows.
                        val runs = direction.runs.filter { r ->
                            r.times.any { t -> t.stopId == stopId && t.time.compareTo(time) >= 0 } }.take(maxrows)

                        // If a direction is empty for the rest of today, the next day is queried
                        // once from midnight, for that direction only. isNextDay stops further
                        // recursion, and whole-day queries (count 0) never look ahead. Only the
                        // services of the returned stop are copied.
                        if (runs.isEmpty() && count != 0 && !isNextDay) {
                            // No runs left for today - fetch the next day too
                            // ONLY if not the next day
                            val dayMillis = startOfDay.timeInMillis + DateUtils.DAY_IN_MILLIS
                            val nextDay: FerryStop? = queryServicesForStop(
                                stopId,
                                direction.directionId,
                                count,
                                dayMillis,
                                true
                            )
                            if (nextDay != null && nextDay.services != null)
                                services.addAll(nextDay.services!!)
                        } else {
                            for (r in runs) {
                                // If the run lists this stop more than once, its first visit is
                                // used.
                                val t: StopTime =
                                    r.times.first { t -> t.stopId == stopId }

                                val stopService: StopService = StopService()
                                stopService.stopId = stopId
                                var route = V3Route()
                                route.routeType = stop.mode
                                route.routeId = routeId
                                route.routeName = timetable.routeName
                                route.routeNumber = timetable.serviceName
                                stopService.direction = DtoDirection(direction, route)
                                stopService.run = V3Run()
                                stopService.run.setRunId(r.runId)
                                stopService.run.routeId = route.routeId
                                stopService.run.routeType = route.routeType
                                // The destination is the last stop listed in the run. finalStopId
                                // is set only when that differs from the first listed stop.
                                val finalStopId: String = r.times.last().stopId
                                // first throws if the final stop id is missing from the stops
                                // file.
                                stopService.run.destinationName = stops.first { s -> s.id == finalStopId }.name
                                if (finalStopId != r.times.first().stopId) {
                                    stopService.run.finalStopId = finalStopId
                                }

                                // In a next-day recursive call, startOfDay is the following
                                // midnight, so these dates fall on that day.
                                stopService.time =
                                    Date(startOfDay.timeInMillis + t.time.totalMilliseconds)

                                services.add(stopService)
                            }
                        }
                    }
                }
            }

            // Existing services only gain entries that contains does not already find, which
            // avoids duplicates when the same stop is queried again.
            if (stop.services != null) {
                // TODO: sort
                for (s in services) {
                    if (!stop.services!!.contains(s))
                        (stop.services as MutableList<StopService>).add(s)
                }
            } else {
                stop.services = services
            }

            // The stop is always marked complete, but only a count 0 query marks it complete for
            // the full day.
            stop.setHasCompleteServices(true)
            stop.setHasFullDayCompleteServices(count == 0)
            return stop
        }
        return null
    }

    /**
     * Parses stops_ferry.json on each call; nothing is cached between calls.
     */
    fun readStops(): List<FerryStop> {
        return readStopsFile("stops_ferry.json").stops
    }
}
