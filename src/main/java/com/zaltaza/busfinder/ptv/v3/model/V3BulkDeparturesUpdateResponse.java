/*
 * Represents one entry of the responses list in V3BulkDeparturesResponse. It holds a departures
 * list plus the route type, stop id and route-direction data that Gson reads from the matching
 * snake_case keys. Two fields share the V3BulkDeparturesRouteDirectionResponse type, one filled
 * from requested_route_direction and one from route_direction, and each is compared and hashed on
 * its own. Any key missing from the JSON leaves its field null, so readers must check each getter
 * before use. Setters and getters pass references straight through.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3BulkDeparturesUpdateResponse {
  /**
   * Departures keep the order of the JSON array. That order is part of equals, so a reordered list
   * makes two entries unequal.
   */
  @SerializedName("departures")
  private List<V3Departure> departures = null;

  @SerializedName("route_type")
  private Integer routeType = null;

  @SerializedName("stop_id")
  private Integer stopId = null;

  /**
   * Read from a different JSON key than routeDirection below, so the two can hold different values
   * even though they share a type.
   */
  @SerializedName("requested_route_direction")
  private V3BulkDeparturesRouteDirectionResponse requestedRouteDirection = null;

  /**
   * Kept as a raw Integer with no named constants here; null means the key was absent, not zero.
   */
  @SerializedName("route_direction_status")
  private Integer routeDirectionStatus = null;

  @SerializedName("route_direction")
  private V3BulkDeparturesRouteDirectionResponse routeDirection = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || V3BulkDeparturesUpdateResponse.class != o.getClass())
      return false;
    V3BulkDeparturesUpdateResponse V3BulkDeparturesUpdateResponse = (V3BulkDeparturesUpdateResponse) o;
    // Nested direction objects compare through their own field-by-field equals, so two separately
    // parsed but identical directions count as equal.
    return (this.departures == null ? V3BulkDeparturesUpdateResponse.departures == null : this.departures.equals(V3BulkDeparturesUpdateResponse.departures))
        && (this.routeType == null ? V3BulkDeparturesUpdateResponse.routeType == null : this.routeType.equals(V3BulkDeparturesUpdateResponse.routeType))
        && (this.stopId == null ? V3BulkDeparturesUpdateResponse.stopId == null : this.stopId.equals(V3BulkDeparturesUpdateResponse.stopId))
        && (this.requestedRouteDirection == null ? V3BulkDeparturesUpdateResponse.requestedRouteDirection == null : this.requestedRouteDirection.equals(V3BulkDeparturesUpdateResponse.requestedRouteDirection))
        && (this.routeDirectionStatus == null ? V3BulkDeparturesUpdateResponse.routeDirectionStatus == null : this.routeDirectionStatus.equals(V3BulkDeparturesUpdateResponse.routeDirectionStatus))
        && (this.routeDirection == null ? V3BulkDeparturesUpdateResponse.routeDirection == null : this.routeDirection.equals(V3BulkDeparturesUpdateResponse.routeDirection));
  }

  /**
   * Get departures
   * @return departures
   **/
  public List<V3Departure> getDepartures() {
    // Returns the live list or null. Callers that iterate should check for null, since Gson leaves
    // the field unset when the departures key is missing.
    return departures;
  }

  /**
   * Get requestedRouteDirection
   * @return requestedRouteDirection
   **/
  public V3BulkDeparturesRouteDirectionResponse getRequestedRouteDirection() {
    return requestedRouteDirection;
  }

  /**
   * Get routeDirection
   * @return routeDirection
   **/
  public V3BulkDeparturesRouteDirectionResponse getRouteDirection() {
    return routeDirection;
  }

  /**
   * Get routeDirectionStatus
   * @return routeDirectionStatus
   **/
  public Integer getRouteDirectionStatus() {
    return routeDirectionStatus;
  }

  /**
   * Get routeType
   * @return routeType
   **/
  public Integer getRouteType() {
    return routeType;
  }

  /**
   * Get stopId
   * @return stopId
   **/
  public Integer getStopId() {
    return stopId;
  }

  @Override
  public int hashCode() {
    // Six hash*31 steps overflow int and wrap: with every field null the value is -2092306607, not
    // the mathematical 17*31^6.
    int hash = 17;
    hash = hash * 31 + (departures == null ? 0 : departures.hashCode());
    hash = hash * 31 + (routeType == null ? 0 : routeType.hashCode());
    hash = hash * 31 + (stopId == null ? 0 : stopId.hashCode());
    hash = hash * 31 + (requestedRouteDirection == null ? 0 : requestedRouteDirection.hashCode());
    hash = hash * 31 + (routeDirectionStatus == null ? 0 : routeDirectionStatus.hashCode());
    hash = hash * 31 + (routeDirection == null ? 0 : routeDirection.hashCode());
    return hash;
  }

  /**
   * Set departures
   * @param departures
   */
  public void setDepartures(List<V3Departure> departures) {
    // Stores the list reference without copying, so later changes by the caller show up in this
    // object.
    this.departures = departures;
  }

  /**
   * Set requestedRouteDirection
   * @param requestedRouteDirection
   */
  public void setRequestedRouteDirection(V3BulkDeparturesRouteDirectionResponse requestedRouteDirection) {
    this.requestedRouteDirection = requestedRouteDirection;
  }

  /**
   * Set routeDirection
   * @param routeDirection
   */
  public void setRouteDirection(V3BulkDeparturesRouteDirectionResponse routeDirection) {
    this.routeDirection = routeDirection;
  }

  /**
   * Set routeDirectionStatus
   * @param routeDirectionStatus
   */
  public void setRouteDirectionStatus(Integer routeDirectionStatus) {
    this.routeDirectionStatus = routeDirectionStatus;
  }

  /**
   * Set routeType
   * @param routeType
   */
  public void setRouteType(Integer routeType) {
    this.routeType = routeType;
  }

  /**
   * Set stopId
   * @param stopId
   */
  public void setStopId(Integer stopId) {
    this.stopId = stopId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3BulkDeparturesUpdateResponse {\n");

    // Each departure and nested direction prints through its own toString, so the output spans
    // many lines and grows with the list size.
    sb.append("  departures: ").append(departures).append("\n");
    sb.append("  routeType: ").append(routeType).append("\n");
    sb.append("  stopId: ").append(stopId).append("\n");
    sb.append("  requestedRouteDirection: ").append(requestedRouteDirection).append("\n");
    sb.append("  routeDirectionStatus: ").append(routeDirectionStatus).append("\n");
    sb.append("  routeDirection: ").append(routeDirection).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
