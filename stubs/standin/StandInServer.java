/*
 * Stand-in server for three outside services the app reaches over HTTP, which can't be had here:
 *  - the PTV timetable API v3 (timetableapi.ptv.vic.gov.au/v3/...), with its request signatures (PtvV3);
 *  - the PTV stop web page (ptv.vic.gov.au/stop/view/<stop>) that the stop-number search reads;
 *  - the app's own backend: device registration for disruption pushes (POST /registration/registerdevice)
 *    and the current disruption notifications (GET /busfinderapi/fetchcurrentdisruptions).
 * It is a JDK HttpServer on 127.0.0.1:18089 (the app's base_url) that computes every answer from
 * data.json. For tests, it also serves the registrations it has stored (GET /standin/registrations).
 * For the Melway street-directory tile server, which can't be had either, it answers
 * /melway/<z>/<x>/<y>.png with a plain placeholder tile (melway-tile.png) for every tile inside the zoom's grid.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandInData.Notification;
import standin.StandInData.Stop;

public class StandInServer {
    public static final int PORT = 18089;
    static final String BASE_URL = "http://127.0.0.1:" + PORT;
    // a system property, because Robolectric may load this class once per sandbox class loader in one JVM
    private static final String STARTED = "standin.url";
    private static final String JSON = "application/json; charset=utf-8", HTML = "text/html; charset=utf-8";
    // the backend's dates, as the app's UTCDateTypeAdapter reads them
    static final DateTimeFormatter BACKEND_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).withZone(ZoneOffset.UTC);

    private final StandInData data;
    private final PtvV3 ptv;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Registration records by regId, each with the identity given to it and the time it was stored. */
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();

    StandInServer(StandInData data) {
        this.data = data;
        this.ptv = new PtvV3(data, BASE_URL);
    }

    /** Starts the server once per JVM and returns its base URL. */
    public static synchronized String start() {
        if (System.getProperty(STARTED) != null)
            return System.getProperty(STARTED);
        try {
            StandInServer standIn = new StandInServer(StandInData.load());
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", standIn::handle);
            // started from a daemon thread, the server's dispatcher thread is a daemon too and does not hold the JVM open
            Thread starter = new Thread(server::start, "standin-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("The stand-in server did not start on " + BASE_URL, e);
        }
        System.setProperty(STARTED, BASE_URL);
        return BASE_URL;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Stand-in server at " + start());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, List<String>> query = query(rawQuery);
            List<String> p = new ArrayList<>();
            for (String segment : path.split("/"))
                if (!segment.isEmpty())
                    p.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
            Instant now = Instant.now();
            if (p.size() > 1 && p.get(0).equals("v3")) {
                try {
                    ptv.checkSignature(rawQuery == null ? path : path + "?" + rawQuery, query);
                    send(exchange, 200, JSON, gson.toJson(ptv.answer(p.subList(1, p.size()), query, now)));
                } catch (PtvV3.Failure failure) {
                    // the API's error body (V3ErrorResponse)
                    JsonObject error = new JsonObject();
                    error.addProperty("message", failure.getMessage());
                    error.add("status", ptv.status());
                    send(exchange, failure.status, JSON, gson.toJson(error));
                }
            } else if (p.size() == 3 && p.get(0).equals("stop") && p.get(1).equals("view"))
                stopPage(exchange, p.get(2));
            else if (p.size() == 4 && p.get(0).equals("melway") && p.get(3).endsWith(".png"))
                melwayTile(exchange, Integer.parseInt(p.get(1)), Integer.parseInt(p.get(2)),
                        Integer.parseInt(p.get(3).substring(0, p.get(3).length() - 4)));
            else if (path.equals("/registration/registerdevice"))
                register(exchange, now);
            else if (path.equals("/busfinderapi/fetchcurrentdisruptions"))
                notifications(exchange, query, now);
            else if (path.equals("/standin/registrations"))
                synchronized (registrations) {
                    JsonArray all = new JsonArray();
                    registrations.values().forEach(all::add);
                    send(exchange, 200, JSON, gson.toJson(all));
                }
            else
                send(exchange, 404, HTML, page("Page not found", "<p>There is no page at " + escape(path) + ".</p>\n"));
        } catch (RuntimeException e) {
            send(exchange, 500, HTML, page("Error", "<p>" + escape(String.valueOf(e)) + "</p>\n"));
        } finally {
            exchange.close();
        }
    }

    // ---- the PTV stop web page ----

    /**
     * The page of a stop: its name in the title, and the link to its next departures, whose diva id
     * is the stop id behind a prefix of its mode (bus stops "100"). An unknown number gets the site's
     * "not found" page, which has no such link.
     */
    private void stopPage(HttpExchange exchange, String input) throws IOException {
        Stop stop = input.matches("[0-9]{1,9}") ? data.stop(Integer.parseInt(input)) : null;
        if (stop == null) {
            send(exchange, 404, HTML, page("Page not found", "<p>Sorry, stop " + escape(input) + " could not be found.</p>\n"));
            return;
        }
        String prefix = data.stop_page_diva_prefix.get("" + stop.route_type);
        send(exchange, 200, HTML, page(stop.stop_name, "<h1>" + escape(stop.stop_name) + "</h1>\n"
                + (prefix == null ? "" : "<a class=\"next5Link\" href=\"/next5/diva/" + prefix + stop.stop_id + "\">Next 5 departures</a>\n")));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>" + escape(title) + " - Public Transport Victoria</title>\n</head>\n<body>\n"
                + body + "</body>\n</html>\n";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- the app's backend ----

    /** Stores a RegistrationRecord by its regId and answers an ApiResult; a body that is not one gets error code 1. */
    private void register(HttpExchange exchange, Instant now) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, HTML, page("Method not allowed", "<p>POST a registration record.</p>\n"));
            return;
        }
        JsonObject record = null;
        try {
            JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            record = body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            // not JSON: answered below as a bad record
        }
        JsonElement regId = record == null ? null : record.get("regId");
        JsonObject result = new JsonObject();
        if (regId == null || !regId.isJsonPrimitive() || regId.getAsString().isEmpty()) {
            result.add("identity", null);
            result.addProperty("errorCode", 1);
            result.addProperty("message", "The body is not a registration record with a regId.");
        } else
            synchronized (registrations) {
                JsonObject old = registrations.get(regId.getAsString());
                long identity = old != null ? old.get("identity").getAsLong() : registrations.size() + 1;
                record.addProperty("identity", identity);
                record.addProperty("lastModifiedDate", BACKEND_DATE.format(now));
                registrations.put(regId.getAsString(), record);
                result.addProperty("identity", identity);
                result.addProperty("errorCode", 0);
                result.addProperty("message", old == null ? "Registered" : "Updated");
            }
        send(exchange, 200, JSON, gson.toJson(result));
    }

    /** The notifications of the given provider no older than max_age_ms, newest first (DisruptionNotificationListResponse). */
    private void notifications(HttpExchange exchange, Map<String, List<String>> query, Instant now) throws IOException {
        String provider = PtvV3.first(query, "provider"), maxAge = PtvV3.first(query, "max_age_ms");
        long maxAgeMs;
        try {
            maxAgeMs = maxAge == null ? Long.MAX_VALUE : Long.parseLong(maxAge);
        } catch (NumberFormatException e) {
            send(exchange, 400, HTML, page("Bad request", "<p>max_age_ms must be a number of milliseconds.</p>\n"));
            return;
        }
        List<Notification> sorted = new ArrayList<>(data.notifications);
        sorted.sort(Comparator.comparingInt(n -> n.age_min));
        JsonArray disruptions = new JsonArray();
        for (Notification n : sorted) {
            if (provider != null && !provider.equals(n.provider) || Duration.ofMinutes(n.age_min).toMillis() > maxAgeMs)
                continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", n.title);
            o.addProperty("description", n.description);
            o.addProperty("url", n.url.startsWith("/") ? BASE_URL + n.url : n.url);
            o.addProperty("date", BACKEND_DATE.format(now.minus(Duration.ofMinutes(n.age_min))));
            o.addProperty("provider", n.provider);
            o.addProperty("author", n.author);
            o.addProperty("disruptionType", n.disruptionType);
            JsonArray routes = new JsonArray();
            n.routes.forEach(routes::add);
            o.add("routes", routes);
            disruptions.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("disruptions", disruptions);
        send(exchange, 200, JSON, gson.toJson(out));
    }

    // ---- HTTP ----

    /** The query's parameters, decoded, a repeated name keeping all its values in order. */
    static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (rawQuery != null)
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty())
                    continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        return params;
    }

    private static void melwayTile(HttpExchange exchange, int zoom, int x, int y) throws IOException {
        if (zoom < 0 || zoom > 21 || x < 0 || y < 0 || x >= 1 << zoom || y >= 1 << zoom)
            send(exchange, 404, HTML, page("Page not found", "<p>No tile " + zoom + "/" + x + "/" + y + ".</p>\n"));
        else
            send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs", "standin", "melway-tile.png")));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
