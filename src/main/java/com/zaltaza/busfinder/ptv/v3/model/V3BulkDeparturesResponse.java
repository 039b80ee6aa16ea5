/*
 * Holds a bulk departures reply as Gson fills it from JSON. @SerializedName maps each field to a
 * snake_case key, and any key absent from the JSON leaves its field null. The object is a plain
 * mutable holder: setters store the given list or map reference, and getters hand that same
 * reference back, so callers share it. equals and hashCode compare all seven fields, with null
 * treated as a value. toString lists the fields one per line.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Departure information for one or more stops or routes.
 */
public class V3BulkDeparturesResponse {
  /**
   * One entry per departures result; each nested V3BulkDeparturesUpdateResponse carries its own
   * departures list and stop id.
   */
  @SerializedName("responses")
  private List<V3BulkDeparturesUpdateResponse> responses = null;

  /**
   * Lookups take String keys exactly as they appear in the JSON object, so an Integer key never
   * matches.
   */
  @SerializedName("stops")
  private Map<String, V3BulkDeparturesStopResponse> stops = null;

  @SerializedName("routes")
  private List<V3Route> routes = null;

  @SerializedName("runs")
  private List<V3Run> runs = null;

  @SerializedName("directions")
  private List<V3Direction> directions = null;

  /**
   * Keyed by String like stops, unlike the List fields around it.
   */
  @SerializedName("disruptions")
  private Map<String, V3Disruption> disruptions = null;

  @SerializedName("status")
  private V3Status status = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || V3BulkDeparturesResponse.class != o.getClass())
      return false;
    // The local variable reuses the class name; below it refers to the other object, not the type.
    V3BulkDeparturesResponse V3BulkDeparturesResponse = (V3BulkDeparturesResponse) o;
    // Two fields are equal when both are null or when equals holds. Lists compare element by
    // element in order, so the same routes in another order make the responses unequal.
    return (this.responses == null ? V3BulkDeparturesResponse.responses == null : this.responses.equals(V3BulkDeparturesResponse.responses))
        && (this.stops == null ? V3BulkDeparturesResponse.stops == null : this.stops.equals(V3BulkDeparturesResponse.stops))
        && (this.routes == null ? V3BulkDeparturesResponse.routes == null : this.routes.equals(V3BulkDeparturesResponse.routes))
        && (this.runs == null ? V3BulkDeparturesResponse.runs == null : this.runs.equals(V3BulkDeparturesResponse.runs))
        && (this.directions == null ? V3BulkDeparturesResponse.directions == null : this.directions.equals(V3BulkDeparturesResponse.directions))
        && (this.disruptions == null ? V3BulkDeparturesResponse.disruptions == null : this.disruptions.equals(V3BulkDeparturesResponse.disruptions))
        && (this.status == null ? V3BulkDeparturesResponse.status == null : this.status.equals(V3BulkDeparturesResponse.status));
  }

  /**
   * Get directions
   * @return directions
   **/
  public List<V3Direction> getDirections() {
    // Returns the stored list itself, not a copy; editing it changes this object's equals and
    // hashCode.
    return directions;
  }

  /**
   * Get disruptions
   * @return disruptions
   **/
  public Map<String, V3Disruption> getDisruptions() {
    return disruptions;
  }

  /**
   * Get responses
   * @return responses
   **/
  public List<V3BulkDeparturesUpdateResponse> getResponses() {
    return responses;
  }

  /**
   * Get routes
   * @return routes
   **/
  public List<V3Route> getRoutes() {
    return routes;
  }

  /**
   * Get runs
   * @return runs
   **/
  public List<V3Run> getRuns() {
    return runs;
  }

  /**
   * Get status
   * @return status
   **/
  public V3Status getStatus() {
    return status;
  }

  /**
   * Get stops
   * @return stops
   **/
  public Map<String, V3BulkDeparturesStopResponse> getStops() {
    return stops;
  }

  @Override
  public int hashCode() {
    // Seeds 17 and folds in each field as hash*31+fieldHash, with null counting as 0, in the same
    // field order as equals; int overflow wraps. With all seven fields null the result is
    // -436995377.
    int hash = 17;
    hash = hash * 31 + (responses == null ? 0 : responses.hashCode());
    hash = hash * 31 + (stops == null ? 0 : stops.hashCode());
    hash = hash * 31 + (routes == null ? 0 : routes.hashCode());
    hash = hash * 31 + (runs == null ? 0 : runs.hashCode());
    hash = hash * 31 + (directions == null ? 0 : directions.hashCode());
    hash = hash * 31 + (disruptions == null ? 0 : disruptions.hashCode());
    hash = hash * 31 + (status == null ? 0 : status.hashCode());
    return hash;
  }

  /**
   * Set directions
   * @param directions
   */
  public void setDirections(List<V3Direction> directions) {
    // Stores the reference as given, with no copy and no null check; passing null restores the
    // unset state.
    this.directions = directions;
  }

  /**
   * Set disruptions
   * @param disruptions
   */
  public void setDisruptions(Map<String, V3Disruption> disruptions) {
    this.disruptions = disruptions;
  }

  /**
   * Set responses
   * @param responses
   */
  public void setResponses(List<V3BulkDeparturesUpdateResponse> responses) {
    this.responses = responses;
  }

  /**
   * Set routes
   * @param routes
   */
  public void setRoutes(List<V3Route> routes) {
    this.routes = routes;
  }

  /**
   * Set runs
   * @param runs
   */
  public void setRuns(List<V3Run> runs) {
    this.runs = runs;
  }

  /**
   * Set status
   * @param status
   */
  public void setStatus(V3Status status) {
    this.status = status;
  }

  /**
   * Set stops
   * @param stops
   */
  public void setStops(Map<String, V3BulkDeparturesStopResponse> stops) {
    this.stops = stops;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3BulkDeparturesResponse {\n");

    // Nested values use their own toString, so their lines are not indented further; null fields
    // print as null.
    sb.append("  responses: ").append(responses).append("\n");
    sb.append("  stops: ").append(stops).append("\n");
    sb.append("  routes: ").append(routes).append("\n");
    sb.append("  runs: ").append(runs).append("\n");
    sb.append("  directions: ").append(directions).append("\n");
    sb.append("  disruptions: ").append(disruptions).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
