package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Departures from a stop. The maps are keyed by id as text and are filled for the expanded
 * kinds only; every field stays null when its key is absent.
 */
public class V3DeparturesResponse {

    @SerializedName("departures")
    private List<V3Departure> departures = null;

    @SerializedName("stops")
    private Map<String, V3ResultStop> stops = null;

    @SerializedName("routes")
    private Map<String, V3Route> routes = null;

    @SerializedName("runs")
    private Map<String, V3Run> runs = null;

    @SerializedName("directions")
    private Map<String, V3Direction> directions = null;

    public List<V3Departure> getDepartures() {
        return departures;
    }

    public Map<String, V3ResultStop> getStops() {
        return stops;
    }

    public Map<String, V3Route> getRoutes() {
        return routes;
    }

    public Map<String, V3Run> getRuns() {
        return runs;
    }

    public Map<String, V3Direction> getDirections() {
        return directions;
    }
}
