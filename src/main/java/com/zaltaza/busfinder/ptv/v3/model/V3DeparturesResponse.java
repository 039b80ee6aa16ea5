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

    @SerializedName("disruptions")
    private List<V3Disruption> disruptions = null;

    @SerializedName("status")
    private V3Status status = null;

    public List<V3Departure> getDepartures() {
        return departures;
    }

    public void setDepartures(List<V3Departure> departures) {
        this.departures = departures;
    }

    public Map<String, V3ResultStop> getStops() {
        return stops;
    }

    public void setStops(Map<String, V3ResultStop> stops) {
        this.stops = stops;
    }

    public Map<String, V3Route> getRoutes() {
        return routes;
    }

    public void setRoutes(Map<String, V3Route> routes) {
        this.routes = routes;
    }

    public Map<String, V3Run> getRuns() {
        return runs;
    }

    public void setRuns(Map<String, V3Run> runs) {
        this.runs = runs;
    }

    public Map<String, V3Direction> getDirections() {
        return directions;
    }

    public void setDirections(Map<String, V3Direction> directions) {
        this.directions = directions;
    }

    public List<V3Disruption> getDisruptions() {
        return disruptions;
    }

    public void setDisruptions(List<V3Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public V3Status getStatus() {
        return status;
    }

    public void setStatus(V3Status status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || V3DeparturesResponse.class != o.getClass()) return false;
        V3DeparturesResponse v3DeparturesResponse = (V3DeparturesResponse) o;
        return (departures == null ? v3DeparturesResponse.departures == null : departures.equals(v3DeparturesResponse.departures))
               && (stops == null ? v3DeparturesResponse.stops == null : stops.equals(v3DeparturesResponse.stops))
               && (routes == null ? v3DeparturesResponse.routes == null : routes.equals(v3DeparturesResponse.routes))
               && (runs == null ? v3DeparturesResponse.runs == null : runs.equals(v3DeparturesResponse.runs))
               && (directions == null ? v3DeparturesResponse.directions == null : directions.equals(v3DeparturesResponse.directions))
               && (disruptions == null ? v3DeparturesResponse.disruptions == null : disruptions.equals(v3DeparturesResponse.disruptions))
               && (status == null ? v3DeparturesResponse.status == null : status.equals(v3DeparturesResponse.status));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (departures == null ? 0 : departures.hashCode());
        result = 31 * result + (stops == null ? 0 : stops.hashCode());
        result = 31 * result + (routes == null ? 0 : routes.hashCode());
        result = 31 * result + (runs == null ? 0 : runs.hashCode());
        result = 31 * result + (directions == null ? 0 : directions.hashCode());
        result = 31 * result + (disruptions == null ? 0 : disruptions.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "class V3DeparturesResponse {\n" +
               "  departures: " + departures + "\n" +
               "  stops: " + stops + "\n" +
               "  routes: " + routes + "\n" +
               "  runs: " + runs + "\n" +
               "  directions: " + directions + "\n" +
               "  disruptions: " + disruptions + "\n" +
               "  status: " + status + "\n" +
               "}\n";
    }
}
