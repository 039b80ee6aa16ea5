/*
 * Stand-in data for the stand-in server (StandInServer): the contents of data.json, read with Gson
 * into plain classes, standing in for the timetable, disruption and notification stores behind the
 * PTV timetable API v3, the PTV stop web page and the app's own backend.
 */
package standin;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

class StandInData {
    static class Developer { String devid; String key; }

    static class Stop {
        int stop_id; int route_type; String stop_name; String stop_suburb;
        double stop_latitude; double stop_longitude; String zone;
    }

    static class Run {
        String run_ref; List<String> times; String vehicle; int delay_min;
    }

    static class Direction {
        int direction_id; String direction_name; String route_direction_description;
        List<Integer> stops; List<Run> runs;
    }

    static class Route {
        int route_id; int route_type; String route_number; String route_name; String route_gtfs_id;
        String region; String operator; List<Direction> directions;
    }

    static class Disruption {
        long disruption_id; String disruption_type; String title; String description;
        int published_day; int from_day; Integer to_day; List<Integer> routes; List<Integer> stops;
    }

    static class Notification {
        String provider; String author; String disruptionType; String title; String description; String url;
        List<String> routes; int age_min;
    }

    List<Developer> developers;
    String time_zone;
    String api_version;
    Map<String, String> stop_page_diva_prefix;
    List<Stop> stops;
    List<Route> routes;
    List<Disruption> disruptions;
    List<Notification> notifications;

    transient ZoneId zone;

    /** data.json from the project's stubs folder. */
    static StandInData load() throws Exception {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs", "standin", "data.json")), StandardCharsets.UTF_8)) {
            StandInData data = new Gson().fromJson(reader, StandInData.class);
            data.zone = ZoneId.of(data.time_zone);
            return data;
        }
    }

    String keyOf(String devid) {
        for (Developer d : developers)
            if (d.devid.equals(devid))
                return d.key;
        return null;
    }

    Stop stop(int stopId) {
        for (Stop s : stops)
            if (s.stop_id == stopId)
                return s;
        return null;
    }

    Route route(int routeId) {
        for (Route r : routes)
            if (r.route_id == routeId)
                return r;
        return null;
    }

    /** The time a run is at the stop with the given index on the service day, null when it does not stop there. */
    Instant timeAt(Run run, int index, LocalDate day) {
        String hhmm = run.times.get(index);
        if (hhmm == null)
            return null;
        // times after midnight of the service day are written as 24:10 and on
        int minutes = Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
        return ZonedDateTime.of(day.plusDays(minutes / 1440), LocalTime.of(minutes % 1440 / 60, minutes % 60), zone).toInstant();
    }

    /** Midnight of today, plus the given days, where the data's days are counted from. */
    Instant dayStart(int days, Instant now) {
        return now.atZone(zone).toLocalDate().plusDays(days).atStartOfDay(zone).toInstant();
    }
}
