/*
 * Holds the decoded body of a stopping-pattern reply: ordered lists of departures and disruptions,
 * maps of stops, routes, runs and directions keyed by string, and a status. Every field starts
 * null and stays null when its key is absent or null in the JSON. Equality, hashing and toString
 * all run over the same seven fields in the same order, so a new field must be added to all three
 * to keep them consistent.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class V3StoppingPattern {

    /**
     * Null here means the JSON had no "disruptions" value, while an empty JSON array gives an
     * empty list instead; equals treats those two cases as different.
     */
    @SerializedName("disruptions")
    private List<V3Disruption> disruptions = null;

    @SerializedName("departures")
    private List<V3Departure> departures = null;

    /**
     * Gson fills each map from a JSON object and uses the object's property names as the string
     * keys.
     */
    @SerializedName("stops")
    private Map<String, V3ResultStop> stops = null;

    @SerializedName("routes")
    private Map<String, V3Route> routes = null;

    @SerializedName("runs")
    private Map<String, V3Run> runs = null;

    @SerializedName("directions")
    private Map<String, V3Direction> directions = null;

    @SerializedName("status")
    private V3Status status = null;


    /**
     * Get disruptions
     *
     * @return disruptions
     */
    public List<V3Disruption> getDisruptions() {
        return disruptions;
    }

    /**
     * Each setter stores the caller's collection itself, so later changes to that collection show
     * through the getters and in equals.
     */
    public void setDisruptions(List<V3Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    /**
     * Get departures
     *
     * @return departures
     */
    public List<V3Departure> getDepartures() {
        return departures;
    }

    public void setDepartures(List<V3Departure> departures) {
        this.departures = departures;
    }

    /**
     * Get stops
     *
     * @return stops
     */
    public Map<String, V3ResultStop> getStops() {
        return stops;
    }

    public void setStops(Map<String, V3ResultStop> stops) {
        this.stops = stops;
    }

    /**
     * Get routes
     *
     * @return routes
     */
    public Map<String, V3Route> getRoutes() {
        return routes;
    }

    public void setRoutes(Map<String, V3Route> routes) {
        this.routes = routes;
    }

    /**
     * Get runs
     *
     * @return runs
     */
    public Map<String, V3Run> getRuns() {
        return runs;
    }

    public void setRuns(Map<String, V3Run> runs) {
        this.runs = runs;
    }

    /**
     * Get directions
     *
     * @return directions
     */
    public Map<String, V3Direction> getDirections() {
        return directions;
    }

    public void setDirections(Map<String, V3Direction> directions) {
        this.directions = directions;
    }

    /**
     * Get status
     *
     * @return status
     */
    public V3Status getStatus() {
        return status;
    }

    public void setStatus(V3Status status) {
        this.status = status;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        V3StoppingPattern stoppingPattern = (V3StoppingPattern) o;
        // Each field is compared null-safely, and the checks stop at the first mismatch. List
        // equality depends on element order, while map equality ignores entry order; both rely on
        // the element types' own equals.
        return (this.disruptions == null ? stoppingPattern.disruptions == null : this.disruptions
                .equals(stoppingPattern.disruptions)) && (this.departures == null ? stoppingPattern.departures == null : this.departures
                .equals(stoppingPattern.departures)) && (this.stops == null ? stoppingPattern.stops == null : this.stops
                .equals(stoppingPattern.stops)) && (this.routes == null ? stoppingPattern.routes == null : this.routes
                .equals(stoppingPattern.routes)) && (this.runs == null ? stoppingPattern.runs == null : this.runs
                .equals(stoppingPattern.runs)) && (this.directions == null ? stoppingPattern.directions == null : this.directions
                .equals(stoppingPattern.directions)) && (this.status == null ? stoppingPattern.status == null : this.status
                .equals(stoppingPattern.status));
    }

    @Override
    public int hashCode() {
        // The seven fields are folded in with factor 31. With all of them null the value is 17
        // times 31 to the seventh power, which overflows and wraps silently under Java's int
        // arithmetic rather than throwing.
        int result = 17;
        result = 31 * result + (disruptions == null ? 0 : disruptions.hashCode());
        result = 31 * result + (departures == null ? 0 : departures.hashCode());
        result = 31 * result + (stops == null ? 0 : stops.hashCode());
        result = 31 * result + (routes == null ? 0 : routes.hashCode());
        result = 31 * result + (runs == null ? 0 : runs.hashCode());
        result = 31 * result + (directions == null ? 0 : directions.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {

        // The nested lists and maps print through their own toString, so the output includes the
        // text of every element.
        String sb = "class V3StoppingPattern {\n" +
                "  disruptions: " +
                disruptions +
                "\n" +
                "  departures: " +
                departures +
                "\n" +
                "  stops: " +
                stops +
                "\n" +
                "  routes: " +
                routes +
                "\n" +
                "  runs: " +
                runs +
                "\n" +
                "  directions: " +
                directions +
                "\n" +
                "  status: " +
                status +
                "\n" +
                "}\n";
        return sb;
    }
}
