/*
 * Holds the route types list reply, with Gson filling routeTypes from "route_types" and status
 * from "status". Equality and hashing cover both fields, nulls included.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3RouteTypesResponse
{
  @SerializedName("route_types")
  private List<V3RouteType> routeTypes = null;

  @SerializedName("status")
  private V3Status status = null;

  @Override
  public boolean equals(java.lang.Object o)
  {
    if (this == o)
      return true;
    if (o == null || V3RouteTypesResponse.class != o.getClass())
      return false;
    V3RouteTypesResponse v3RouteTypesResponse = (V3RouteTypesResponse) o;
    // The type lists match only with equal entries in the same order, and V3RouteType.equals
    // compares each entry on name and number.
    return (routeTypes != null ? routeTypes.equals(v3RouteTypesResponse.routeTypes) : v3RouteTypesResponse.routeTypes == null)
           && (status != null ? status.equals(v3RouteTypesResponse.status) : v3RouteTypesResponse.status == null);
  }

  public List<V3RouteType> getRouteTypes()
  {
    return routeTypes;
  }

  public V3Status getStatus()
  {
    return status;
  }

  @Override
  public int hashCode()
  {
    int result = 17;

    // With both fields null the result is 31*(31*17) = 16337; a non-null list contributes a hash
    // that depends on its entries and their order.
    result = 31 * result + (routeTypes == null ? 0 : routeTypes.hashCode());
    result = 31 * result + (status == null ? 0 : status.hashCode());

    return result;
  }

  /**
   * Stores the caller's list without copying, so later changes to that list show through
   * getRouteTypes.
   */
  public void setRouteTypes(List<V3RouteType> routeTypes)
  {
    this.routeTypes = routeTypes;
  }

  public void setStatus(V3Status status)
  {
    this.status = status;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3RouteTypesResponse {\n");

    sb.append("  routeTypes: ").append(this.routeTypes).append("\n");
    sb.append("  status: ").append(this.status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
