/*
 * Request body for asking about departures at one stop: a route type, stop id, result limit, a
 * GTFS flag and an optional list of route and direction entries. Gson maps each field to the
 * snake_case key on its annotation. Any field left null stays null, because nothing here fills in
 * defaults. equals, hashCode and toString cover all five fields in the same order, so two requests
 * compare equal only when every field, including the whole direction list, matches.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Used when querying for stop departures
 **/

public class V3StopDepartureRequest {
  
  /**
   * Every field is a boxed type starting at null, so "not set" can be told apart from 0 or false.
   */
  @SerializedName("route_type")
  private Integer routeType = null;
  @SerializedName("stop_id")
  private Integer stopId = null;
  @SerializedName("max_results")
  private Integer maxResults = null;
  @SerializedName("gtfs")
  private Boolean gtfs = null;
  /**
   * The list is stored by reference: the setter keeps the caller's list and the getter returns
   * that same list, so changes made outside show up in this request's equals and hashCode.
   */
  @SerializedName("route_directions")
  private List<V3StopDepartureRequestRouteDirection> routeDirections = null;

  
  /**
   * Type of routes to return.
   **/
  public Integer getRouteType() {
    return routeType;
  }
  public void setRouteType(Integer routeType) {
    this.routeType = routeType;
  }

  
  /**
   * PTV-assigned stop identifier
   **/
  public Integer getStopId() {
    return stopId;
  }
  public void setStopId(Integer stopId) {
    this.stopId = stopId;
  }

  
  /**
   * Maximum number of departures to return.
   **/
  public Integer getMaxResults() {
    return maxResults;
  }
  public void setMaxResults(Integer maxResults) {
    this.maxResults = maxResults;
  }

  
  /**
   * If set to True, uses GTFS-formatted data.
   **/
  public Boolean getGtfs() {
    return gtfs;
  }
  public void setGtfs(Boolean gtfs) {
    this.gtfs = gtfs;
  }

  
  /**
   * Each entry pairs a route with a direction. See V3StopDepartureRequestRouteDirection for how
   * entries compare.
   */
  public List<V3StopDepartureRequestRouteDirection> getRouteDirections() {
    return routeDirections;
  }
  public void setRouteDirections(List<V3StopDepartureRequestRouteDirection> routeDirections) {
    this.routeDirections = routeDirections;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3StopDepartureRequest.class != o.getClass()) {
      return false;
    }
    V3StopDepartureRequest v3StopDepartureRequest = (V3StopDepartureRequest) o;
    // Non-null lists compare through List.equals, which matches elements in order using each
    // entry's own equals. The same entries in a different order make the requests unequal.
    return (this.routeType == null ? v3StopDepartureRequest.routeType == null : this.routeType.equals(v3StopDepartureRequest.routeType)) &&
        (this.stopId == null ? v3StopDepartureRequest.stopId == null : this.stopId.equals(v3StopDepartureRequest.stopId)) &&
        (this.maxResults == null ? v3StopDepartureRequest.maxResults == null : this.maxResults.equals(v3StopDepartureRequest.maxResults)) &&
        (this.gtfs == null ? v3StopDepartureRequest.gtfs == null : this.gtfs.equals(v3StopDepartureRequest.gtfs)) &&
        (this.routeDirections == null ? v3StopDepartureRequest.routeDirections == null : this.routeDirections.equals(v3StopDepartureRequest.routeDirections));
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    hashCode = 31 * hashCode + (this.routeType == null ? 0: this.routeType.hashCode());
    hashCode = 31 * hashCode + (this.stopId == null ? 0: this.stopId.hashCode());
    hashCode = 31 * hashCode + (this.maxResults == null ? 0: this.maxResults.hashCode());
    // Boolean.hashCode is 1231 for true and 1237 for false, and null adds 0, so the three states
    // of the GTFS flag hash differently.
    hashCode = 31 * hashCode + (this.gtfs == null ? 0: this.gtfs.hashCode());
    // The list hash follows the List contract, building on each entry's hashCode, so it agrees
    // with the list comparison in equals.
    hashCode = 31 * hashCode + (this.routeDirections == null ? 0: this.routeDirections.hashCode());
    return hashCode;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3StopDepartureRequest {\n");
    sb.append("  routeType: ").append(this.routeType).append("\n");
    sb.append("  stopId: ").append(this.stopId).append("\n");
    sb.append("  maxResults: ").append(this.maxResults).append("\n");
    sb.append("  gtfs: ").append(this.gtfs).append("\n");
    // The list prints through its own toString, which embeds each entry's multi-line block inside
    // the list's brackets.
    sb.append("  routeDirections: ").append(this.routeDirections).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
