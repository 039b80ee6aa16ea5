/*
 * Stand-in for the PTV timetable API v3 (the paths the app calls): departures for a stop, the
 * stopping pattern of a run, stops on a route, stops near a point, search, routes, directions of a
 * route and disruptions. Every answer is computed from data.json; field names and date format are
 * the API's. Requests are signed as the API wants (HMAC-SHA1 keyed with the developer key).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInData.Direction;
import standin.StandInData.Disruption;
import standin.StandInData.Route;
import standin.StandInData.Run;
import standin.StandInData.Stop;

class PtvV3 {
    /** An answer that is not 200: the status and the API's error message. */
    static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).withZone(ZoneOffset.UTC);

    // a run counts as tracked (vehicle id and estimated times) from 30 min before its first stop to 10 min after its last
    static final Duration LIVE_BEFORE = Duration.ofMinutes(30), LIVE_AFTER = Duration.ofMinutes(10);
    // the API's defaults for stops near a point
    static final int DEFAULT_MAX_RESULTS = 30, DEFAULT_MAX_DISTANCE = 300;

    final StandInData data;
    final String baseUrl;

    PtvV3(StandInData data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
    }

    /**
     * The signature is HMAC-SHA1, keyed with the developer key of devid, over the request path and
     * query up to and including devid (the URL less "&signature=..."), in upper-case hex.
     */
    void checkSignature(String rawUri, Map<String, List<String>> query) throws Failure {
        int at = rawUri.lastIndexOf("&signature=");
        String devid = first(query, "devid");
        String key = devid == null ? null : data.keyOf(devid);
        if (at < 0 || key == null || !rawUri.substring(0, at).matches(".*[?&]devid=" + devid))
            throw new Failure(403, "Forbidden (403): a valid devid and signature are required.");
        if (!hmacSha1(key, rawUri.substring(0, at)).equalsIgnoreCase(rawUri.substring(at + "&signature=".length())))
            throw new Failure(403, "Forbidden (403): invalid signature for devid " + devid + ".");
    }

    static String hmacSha1(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a path under /v3/ (segments after "v3", decoded). */
    JsonObject answer(List<String> p, Map<String, List<String>> q, Instant now) throws Failure {
        int n = p.size();
        JsonObject out;
        if (n == 5 && p.get(0).equals("departures") && p.get(1).equals("route_type") && p.get(3).equals("stop"))
            out = departures(integer(p.get(2), "route_type"), integer(p.get(4), "stop_id"), q, now);
        else if (n == 5 && p.get(0).equals("pattern") && p.get(1).equals("run") && p.get(3).equals("route_type"))
            out = pattern(p.get(2), integer(p.get(4), "route_type"), q, now);
        else if (n == 5 && p.get(0).equals("stops") && p.get(1).equals("route") && p.get(3).equals("route_type"))
            out = stopsOnRoute(integer(p.get(2), "route_id"), integer(p.get(4), "route_type"));
        else if (n == 3 && p.get(0).equals("stops") && p.get(1).equals("location"))
            out = stopsNear(p.get(2), q);
        else if (n == 2 && p.get(0).equals("search"))
            out = search(p.get(1), q);
        else if (n == 1 && p.get(0).equals("routes"))
            out = routes(q);
        else if (n == 3 && p.get(0).equals("directions") && p.get(1).equals("route"))
            out = directions(integer(p.get(2), "route_id"));
        else if (n == 1 && p.get(0).equals("disruptions"))
            out = disruptions(q, now);
        else
            throw new Failure(404, "No HTTP resource was found that matches the request URI.");
        out.add("status", status());
        return out;
    }

    JsonObject status() {
        JsonObject s = new JsonObject();
        s.addProperty("version", data.api_version);
        s.addProperty("health", 1);
        return s;
    }

    // ---- P1 departures ----

    /** One stop of one run on one service day. */
    static class Visit {
        final Route route; final Direction direction; final Run run; final LocalDate day; final int index; final Instant time;

        Visit(Route route, Direction direction, Run run, LocalDate day, int index, Instant time) {
            this.route = route; this.direction = direction; this.run = run; this.day = day; this.index = index; this.time = time;
        }
    }

    JsonObject departures(int routeType, int stopId, Map<String, List<String>> q, Instant now) throws Failure {
        Stop stop = data.stop(stopId);
        if (stop == null || stop.route_type != routeType)
            throw new Failure(404, "Stop with id " + stopId + " and route type " + routeType + " was not found.");
        Integer directionId = q.containsKey("direction_id") ? integer(first(q, "direction_id"), "direction_id") : null;
        Integer maxResults = q.containsKey("max_results") ? integer(first(q, "max_results"), "max_results") : null;
        Instant start = date(q, now), end = start.plus(Duration.ofDays(1));

        // every run's time at the stop falling in the day from the start, the first max_results of each route and direction
        List<Visit> visits = new ArrayList<>();
        LocalDate day = start.atZone(data.zone).toLocalDate();
        for (Route route : data.routes) {
            if (route.route_type != routeType)
                continue;
            for (Direction direction : route.directions) {
                int index = direction.stops.indexOf(stopId);
                if (index < 0 || directionId != null && direction.direction_id != directionId)
                    continue;
                List<Visit> these = new ArrayList<>();
                for (LocalDate d = day.minusDays(1); !d.isAfter(day.plusDays(1)); d = d.plusDays(1))
                    for (Run run : direction.runs) {
                        Instant t = data.timeAt(run, index, d);
                        if (t != null && !t.isBefore(start) && t.isBefore(end))
                            these.add(new Visit(route, direction, run, d, index, t));
                    }
                these.sort(Comparator.comparing((Visit v) -> v.time));
                visits.addAll(maxResults == null || maxResults <= 0 ? these : these.subList(0, Math.min(maxResults, these.size())));
            }
        }
        visits.sort(Comparator.comparing((Visit v) -> v.time));
        JsonObject out = withExpansions(visits, q, now);
        // the asked stop is there even when nothing leaves it in the day
        if (expands(q.getOrDefault("expand", Collections.emptyList()), "stop"))
            out.getAsJsonObject("stops").add("" + stopId, stopJson(stop, null));
        return out;
    }

    /** The departures and, as expand asks, the maps of their stops, routes, runs and directions. */
    JsonObject withExpansions(List<Visit> visits, Map<String, List<String>> q, Instant now) {
        List<String> expand = q.getOrDefault("expand", Collections.emptyList());
        JsonArray departures = new JsonArray();
        JsonObject stops = new JsonObject(), routes = new JsonObject(), runs = new JsonObject(), directions = new JsonObject();
        int sequence = 0;
        for (Visit v : visits) {
            int stopId = v.direction.stops.get(v.index);
            JsonObject d = new JsonObject();
            d.addProperty("stop_id", stopId);
            d.addProperty("route_id", v.route.route_id);
            d.addProperty("run_id", Integer.parseInt(v.run.run_ref));
            d.addProperty("run_ref", v.run.run_ref);
            d.addProperty("direction_id", v.direction.direction_id);
            d.addProperty("scheduled_departure_utc", UTC.format(v.time));
            Instant estimated = live(v, now) ? v.time.plus(Duration.ofMinutes(v.run.delay_min)) : null;
            d.addProperty("estimated_departure_utc", estimated == null ? null : UTC.format(estimated));
            d.addProperty("at_platform", false);
            d.add("platform_number", JsonNull.INSTANCE);
            d.addProperty("flags", "");
            d.addProperty("departure_sequence", ++sequence);
            departures.add(d);
            if (expands(expand, "stop"))
                stops.add("" + stopId, stopJson(data.stop(stopId), null));
            if (expands(expand, "route"))
                routes.add("" + v.route.route_id, routeJson(v.route));
            if (expands(expand, "run"))
                runs.add(v.run.run_ref, runJson(v, now));
            if (expands(expand, "direction"))
                directions.add("" + v.direction.direction_id, directionJson(v.route, v.direction));
        }
        JsonObject out = new JsonObject();
        out.add("departures", departures);
        out.add("stops", stops);
        out.add("routes", routes);
        out.add("runs", runs);
        // No disruptions map is added, although the API's departures and stopping-pattern answers
        // also carry one, so asking to expand disruptions changes nothing here.
        out.add("directions", directions);
        return out;
    }

    static boolean expands(List<String> expand, String what) {
        for (String e : expand)
            if (e.equalsIgnoreCase("all") || e.equalsIgnoreCase(what))
                return true;
        return false;
    }

    /** A run with a vehicle is tracked from a while before its first stop until a while after its last. */
    boolean live(Visit v, Instant now) {
        if (v.run.vehicle == null)
            return false;
        Instant first = null, last = null;
        for (int i = 0; i < v.run.times.size(); i++) {
            Instant t = data.timeAt(v.run, i, v.day);
            if (t != null) {
                if (first == null)
                    first = t;
                last = t;
            }
        }
        return !now.isBefore(first.minus(LIVE_BEFORE)) && !now.isAfter(last.plus(LIVE_AFTER));
    }

    JsonObject runJson(Visit v, Instant now) {
        int finalStop = 0, express = 0;
        for (int i = 0; i < v.run.times.size(); i++)
            if (v.run.times.get(i) == null)
                express++;
            else
                finalStop = v.direction.stops.get(i);
        JsonObject r = new JsonObject();
        r.addProperty("run_id", Integer.parseInt(v.run.run_ref));
        r.addProperty("run_ref", v.run.run_ref);
        r.addProperty("route_id", v.route.route_id);
        r.addProperty("route_type", v.route.route_type);
        r.addProperty("final_stop_id", finalStop);
        r.addProperty("destination_name", data.stop(finalStop).stop_name);
        r.addProperty("status", "scheduled");
        r.addProperty("direction_id", v.direction.direction_id);
        r.addProperty("run_sequence", v.direction.runs.indexOf(v.run) + 1);
        r.addProperty("express_stop_count", express);
        r.add("vehicle_position", JsonNull.INSTANCE);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("operator", v.route.operator);
        vehicle.addProperty("id", live(v, now) ? v.run.vehicle : null);
        vehicle.addProperty("low_floor", v.route.route_type == 2);
        vehicle.addProperty("air_conditioned", true);
        vehicle.addProperty("description", v.route.route_type == 2 ? "Bus" : "Train");
        vehicle.addProperty("supplier", v.route.operator);
        vehicle.addProperty("length", "");
        r.add("vehicle_descriptor", vehicle);
        return r;
    }

    // ---- P2 stopping pattern ----

    JsonObject pattern(String runRef, int routeType, Map<String, List<String>> q, Instant now) throws Failure {
        Instant at = date(q, now);
        for (Route route : data.routes) {
            if (route.route_type != routeType)
                continue;
            for (Direction direction : route.directions)
                for (Run run : direction.runs) {
                    if (!run.run_ref.equals(runRef))
                        continue;
                    // the service day whose run is nearest the given time (at it, or the closest before or after)
                    LocalDate best = null;
                    long bestGap = Long.MAX_VALUE;
                    LocalDate day = at.atZone(data.zone).toLocalDate();
                    for (LocalDate d = day.minusDays(1); !d.isAfter(day.plusDays(1)); d = d.plusDays(1)) {
                        long gap = Long.MAX_VALUE;
                        for (int i = 0; i < run.times.size(); i++) {
                            Instant t = data.timeAt(run, i, d);
                            if (t != null)
                                gap = Math.min(gap, Math.abs(Duration.between(at, t).toSeconds()));
                        }
                        if (gap < bestGap) {
                            bestGap = gap;
                            best = d;
                        }
                    }
                    List<Visit> visits = new ArrayList<>();
                    for (int i = 0; i < run.times.size(); i++) {
                        Instant t = data.timeAt(run, i, best);
                        if (t != null)
                            visits.add(new Visit(route, direction, run, best, i, t));
                    }
                    return withExpansions(visits, q, now);
                }
        }
        throw new Failure(404, "Run with run_ref " + runRef + " and route type " + routeType + " was not found.");
    }

    // ---- P3 stops on a route ----

    JsonObject stopsOnRoute(int routeId, int routeType) throws Failure {
        Route route = data.route(routeId);
        if (route == null || route.route_type != routeType)
            throw new Failure(404, "Route with id " + routeId + " and route type " + routeType + " was not found.");
        Set<Integer> ids = new LinkedHashSet<>();
        for (Direction direction : route.directions)
            ids.addAll(direction.stops);
        JsonArray stops = new JsonArray();
        for (int id : ids)
            stops.add(stopJson(data.stop(id), null));
        JsonObject out = new JsonObject();
        out.add("stops", stops);
        return out;
    }

    // ---- P4 stops near a point ----

    JsonObject stopsNear(String latLon, Map<String, List<String>> q) throws Failure {
        String[] parts = latLon.split(",");
        double lat, lon;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lon = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            throw new Failure(400, "The location '" + latLon + "' is invalid: latitude,longitude is expected.");
        }
        Set<Integer> types = routeTypes(q);
        int maxResults = q.containsKey("max_results") ? integer(first(q, "max_results"), "max_results") : DEFAULT_MAX_RESULTS;
        double maxDistance = q.containsKey("max_distance") ? decimal(first(q, "max_distance"), "max_distance") : DEFAULT_MAX_DISTANCE;
        Map<Stop, Double> near = new LinkedHashMap<>();
        for (Stop s : data.stops) {
            double d = metres(lat, lon, s.stop_latitude, s.stop_longitude);
            if ((types.isEmpty() || types.contains(s.route_type)) && d <= maxDistance)
                near.put(s, d);
        }
        List<Stop> sorted = new ArrayList<>(near.keySet());
        sorted.sort(Comparator.comparing(near::get));
        JsonArray stops = new JsonArray();
        for (Stop s : sorted.subList(0, Math.min(maxResults, sorted.size())))
            stops.add(stopJson(s, near.get(s)));
        JsonObject out = new JsonObject();
        out.add("stops", stops);
        return out;
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- P5 search ----

    JsonObject search(String term, Map<String, List<String>> q) {
        Set<Integer> types = routeTypes(q);
        boolean stopBySuburb = !"false".equalsIgnoreCase(first(q, "match_stop_by_suburb"));
        JsonArray stops = new JsonArray();
        for (Stop s : data.stops) {
            if (!types.isEmpty() && !types.contains(s.route_type))
                continue;
            if (matches(s.stop_name, term) || stopBySuburb && matches(s.stop_suburb, term))
                stops.add(stopJson(s, 0.0));
        }
        JsonObject out = new JsonObject();
        out.add("stops", stops);
        // Only stops are searched and outlets always come back empty, and no routes list is given,
        // whereas the API's search also matches routes and ticket outlets.
        out.add("outlets", new JsonArray());
        return out;
    }

    /** Every word of the term is in the text, whatever the case. */
    static boolean matches(String text, String term) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : term.toLowerCase(Locale.ROOT).trim().split("\\s+"))
            if (!lower.contains(word))
                return false;
        return !term.trim().isEmpty();
    }

    // ---- P6 routes, P7 directions ----

    JsonObject routes(Map<String, List<String>> q) {
        Set<Integer> types = routeTypes(q);
        JsonArray routes = new JsonArray();
        for (Route r : data.routes)
            if (types.isEmpty() || types.contains(r.route_type))
                routes.add(routeJson(r));
        JsonObject out = new JsonObject();
        out.add("routes", routes);
        return out;
    }

    JsonObject directions(int routeId) throws Failure {
        Route route = data.route(routeId);
        if (route == null)
            throw new Failure(404, "Route with id " + routeId + " was not found.");
        JsonArray directions = new JsonArray();
        for (Direction d : route.directions)
            directions.add(directionJson(route, d));
        JsonObject out = new JsonObject();
        out.add("directions", directions);
        return out;
    }

    // ---- P8 disruptions ----

    JsonObject disruptions(Map<String, List<String>> q, Instant now) {
        Set<Integer> types = routeTypes(q);
        Map<String, JsonArray> byMode = new LinkedHashMap<>();
        // Only these seven lists are made; the API's answer also has lists for other modes, such
        // as night_bus and skybus.
        for (String mode : new String[]{"general", "metro_train", "metro_tram", "metro_bus", "regional_train", "regional_coach", "regional_bus"})
            byMode.put(mode, new JsonArray());
        for (Disruption x : data.disruptions) {
            if (!isCurrentOrPlanned(x, now))
                continue;
            Route first = x.routes.isEmpty() ? null : data.route(x.routes.get(0));
            boolean wanted = first == null || types.isEmpty();
            for (int id : x.routes)
                wanted |= types.contains(data.route(id).route_type);
            if (wanted)
                byMode.get(modeOf(first)).add(disruptionJson(x, now));
        }
        JsonObject disruptions = new JsonObject();
        byMode.forEach(disruptions::add);
        JsonObject out = new JsonObject();
        out.add("disruptions", disruptions);
        return out;
    }

    /** The list a disruption is filed under: by its first route's type and region, "general" without routes. */
    static String modeOf(Route route) {
        if (route == null)
            return "general";
        boolean regional = "regional".equals(route.region);
        switch (route.route_type) {
            case 0: return regional ? "regional_train" : "metro_train";
            case 1: return "metro_tram";
            case 3: return "regional_train";
            default: return regional ? "regional_bus" : "metro_bus";
        }
    }

    boolean isCurrentOrPlanned(Disruption x, Instant now) {
        return x.to_day == null || data.dayStart(x.to_day, now).isAfter(now);
    }

    JsonObject disruptionJson(Disruption x, Instant now) {
        JsonObject d = new JsonObject();
        d.addProperty("disruption_id", x.disruption_id);
        d.addProperty("title", x.title);
        d.addProperty("url", baseUrl + "/disruptions/" + x.disruption_id);
        d.addProperty("description", x.description);
        d.addProperty("disruption_type", x.disruption_type);
        String published = UTC.format(data.dayStart(x.published_day, now));
        d.addProperty("published_on", published);
        d.addProperty("last_updated", published);
        d.addProperty("from_date", UTC.format(data.dayStart(x.from_day, now)));
        d.addProperty("to_date", x.to_day == null ? null : UTC.format(data.dayStart(x.to_day, now)));
        JsonArray routes = new JsonArray();
        for (int id : x.routes) {
            JsonObject r = routeJson(data.route(id));
            r.add("direction", JsonNull.INSTANCE);
            routes.add(r);
        }
        d.add("routes", routes);
        JsonArray stops = new JsonArray();
        for (int id : x.stops) {
            JsonObject s = new JsonObject();
            s.addProperty("stop_id", id);
            s.addProperty("stop_name", data.stop(id).stop_name);
            stops.add(s);
        }
        d.add("stops", stops);
        return d;
    }

    // ---- objects shared by the answers ----

    JsonObject stopJson(Stop s, Double distance) {
        JsonObject o = new JsonObject();
        o.addProperty("stop_distance", distance == null ? 0 : Math.round(distance * 10) / 10.0);
        o.addProperty("stop_suburb", s.stop_suburb);
        o.addProperty("stop_name", s.stop_name);
        o.addProperty("stop_id", s.stop_id);
        o.addProperty("route_type", s.route_type);
        o.addProperty("stop_latitude", s.stop_latitude);
        o.addProperty("stop_longitude", s.stop_longitude);
        o.addProperty("stop_sequence", 0);
        o.addProperty("stop_landmark", "");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticket_type", "");
        ticket.addProperty("zone", s.zone);
        ticket.addProperty("is_free_fare_zone", false);
        ticket.addProperty("ticket_machine", false);
        ticket.addProperty("ticket_checks", false);
        ticket.addProperty("vline_reservation", false);
        o.add("stop_ticket", ticket);
        return o;
    }

    static JsonObject routeJson(Route r) {
        JsonObject o = new JsonObject();
        o.addProperty("route_type", r.route_type);
        o.addProperty("route_id", r.route_id);
        o.addProperty("route_name", r.route_name);
        o.addProperty("route_number", r.route_number);
        o.addProperty("route_gtfs_id", r.route_gtfs_id);
        return o;
    }

    static JsonObject directionJson(Route r, Direction d) {
        JsonObject o = new JsonObject();
        o.addProperty("route_direction_description", d.route_direction_description);
        o.addProperty("direction_id", d.direction_id);
        o.addProperty("direction_name", d.direction_name);
        o.addProperty("route_id", r.route_id);
        o.addProperty("route_type", r.route_type);
        return o;
    }

    // ---- query parameters ----

    static String first(Map<String, List<String>> q, String name) {
        List<String> values = q.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static Set<Integer> routeTypes(Map<String, List<String>> q) {
        Set<Integer> types = new LinkedHashSet<>();
        for (String t : q.getOrDefault("route_types", Collections.emptyList()))
            for (String one : t.split(","))
                if (one.trim().matches("[0-9]+"))
                    types.add(Integer.parseInt(one.trim()));
        return types;
    }

    static Instant date(Map<String, List<String>> q, Instant now) throws Failure {
        String date = first(q, "date_utc");
        try {
            return date == null ? now : Instant.parse(date);
        } catch (RuntimeException e) {
            throw new Failure(400, "The value '" + date + "' is not valid for date_utc.");
        }
    }

    static int integer(String value, String name) throws Failure {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new Failure(400, "The value '" + value + "' is not valid for " + name + ".");
        }
    }

    static double decimal(String value, String name) throws Failure {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            throw new Failure(400, "The value '" + value + "' is not valid for " + name + ".");
        }
    }
}
