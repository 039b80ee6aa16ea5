/*
 * One route and direction pair for a stop departure request, with a route id stored as text, a
 * numeric direction id and a direction name. Gson binds each field to the key on its annotation.
 * equals and hashCode use all three fields, so these entries compare element by element when a
 * request's direction lists are checked for equality.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * Route and direction entry of a stop departure request.
 **/

public class V3StopDepartureRequestRouteDirection {
  
  /**
   * The route id is a String while the direction id is an Integer, so JSON for this key must carry
   * the route id in a form Gson reads as text.
   */
  @SerializedName("route_id")
  private String routeId = null;
  @SerializedName("direction_id")
  private Integer directionId = null;
  @SerializedName("direction_name")
  private String directionName = null;

  
  /**
   * PTV-assigned route identifier.
   **/
  public String getRouteId() {
    return routeId;
  }
  public void setRouteId(String routeId) {
    this.routeId = routeId;
  }

  
  /**
   * PTV-assigned direction identifier.
   **/
  public Integer getDirectionId() {
    return directionId;
  }
  public void setDirectionId(Integer directionId) {
    this.directionId = directionId;
  }

  
  /**
   * PTV-defined direction name.
   **/
  public String getDirectionName() {
    return directionName;
  }
  public void setDirectionName(String directionName) {
    this.directionName = directionName;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3StopDepartureRequestRouteDirection.class != o.getClass()) {
      return false;
    }
    V3StopDepartureRequestRouteDirection v3StopDepartureRequestRouteDirection = (V3StopDepartureRequestRouteDirection) o;
    // Equality also requires the same direction name, so two entries with the same route and
    // direction ids but different names are not equal.
    return (this.routeId == null ? v3StopDepartureRequestRouteDirection.routeId == null : this.routeId.equals(v3StopDepartureRequestRouteDirection.routeId)) &&
        (this.directionId == null ? v3StopDepartureRequestRouteDirection.directionId == null : this.directionId.equals(v3StopDepartureRequestRouteDirection.directionId)) &&
        (this.directionName == null ? v3StopDepartureRequestRouteDirection.directionName == null : this.directionName.equals(v3StopDepartureRequestRouteDirection.directionName));
  }

  @Override
  public int hashCode() {
    // With all three fields null the hash is 17 → 527 → 16337 → 506447, and each non-null field
    // adds its own hash at its step.
    int hashCode = 17;
    hashCode = 31 * hashCode + (this.routeId == null ? 0: this.routeId.hashCode());
    hashCode = 31 * hashCode + (this.directionId == null ? 0: this.directionId.hashCode());
    hashCode = 31 * hashCode + (this.directionName == null ? 0: this.directionName.hashCode());
    return hashCode;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3StopDepartureRequestRouteDirection {\n");
    sb.append("  routeId: ").append(this.routeId).append("\n");
    sb.append("  directionId: ").append(this.directionId).append("\n");
    sb.append("  directionName: ").append(this.directionName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
