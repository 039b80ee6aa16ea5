/*
 * Carries a route id, a direction id and a direction name as Gson reads them from the route_id,
 * direction_id and direction_name JSON keys; each is left null when its key is absent. Two fields
 * of V3BulkDeparturesUpdateResponse hold this type. Its equals and hashCode let those two fields,
 * or entries from different replies, be compared by value.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3BulkDeparturesRouteDirectionResponse {
  @SerializedName("route_id")
  private String routeId = null;

  @SerializedName("direction_id")
  private Integer directionId = null;

  @SerializedName("direction_name")
  private String directionName = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || V3BulkDeparturesRouteDirectionResponse.class != o.getClass())
      return false;
    V3BulkDeparturesRouteDirectionResponse V3BulkDeparturesRouteDirectionResponse = (V3BulkDeparturesRouteDirectionResponse) o;
    // Integer fields compare by value through equals, not identity, so two separately parsed ids
    // of 5 match.
    return (this.routeId == null ? V3BulkDeparturesRouteDirectionResponse.routeId == null : this.routeId.equals(V3BulkDeparturesRouteDirectionResponse.routeId))
        && (this.directionId == null ? V3BulkDeparturesRouteDirectionResponse.directionId == null : this.directionId.equals(V3BulkDeparturesRouteDirectionResponse.directionId))
        && (this.directionName == null ? V3BulkDeparturesRouteDirectionResponse.directionName == null : this.directionName.equals(V3BulkDeparturesRouteDirectionResponse.directionName));
  }

  /**
   * Get directionId
   * @return directionId
   **/
  public Integer getDirectionId() {
    return directionId;
  }

  /**
   * Get directionName
   * @return directionName
   **/
  public String getDirectionName() {
    return directionName;
  }

  /**
   * Get routeId
   * @return routeId
   **/
  public String getRouteId() {
    return routeId;
  }

  @Override
  public int hashCode() {
    // With every field null the hash is ((17*31)*31)*31 = 506447; each non-null field adds its own
    // hash at its step.
    int hash = 17;
    hash = hash * 31 + (routeId == null ? 0 : routeId.hashCode());
    hash = hash * 31 + (directionId == null ? 0 : directionId.hashCode());
    hash = hash * 31 + (directionName == null ? 0 : directionName.hashCode());
    return hash;
  }

  /**
   * Set directionId
   * @param directionId
   */
  public void setDirectionId(Integer directionId) {
    this.directionId = directionId;
  }

  /**
   * Set directionName
   * @param directionName
   */
  public void setDirectionName(String directionName) {
    this.directionName = directionName;
  }

  /**
   * Set routeId
   * @param routeId
   */
  public void setRouteId(String routeId) {
    // Stores the value directly; null is accepted, and equals then treats the field as unset.
    this.routeId = routeId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3BulkDeparturesRouteDirectionResponse {\n");

    sb.append("  routeId: ").append(routeId).append("\n");
    sb.append("  directionId: ").append(directionId).append("\n");
    sb.append("  directionName: ").append(directionName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
