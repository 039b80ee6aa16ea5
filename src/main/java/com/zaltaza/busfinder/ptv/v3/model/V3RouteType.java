/*
 * Pairs a route type number with its display name as read from JSON by Gson, and compares and
 * hashes both fields null-safely.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3RouteType
{
  @SerializedName("route_type_name")
  private String routeTypeName = null;

  @SerializedName("route_type")
  private Integer routeType = null;

  @Override
  public boolean equals(java.lang.Object o)
  {
    if (this == o)
      return true;
    // Only an object of exactly this class can match; a subclass instance is never equal.
    if (o == null || V3RouteType.class != o.getClass())
      return false;
    V3RouteType v3RouteType = (V3RouteType) o;
    return (routeTypeName != null ? routeTypeName.equals(v3RouteType.routeTypeName) : v3RouteType.routeTypeName == null)
           && (routeType != null ? routeType.equals(v3RouteType.routeType) : v3RouteType.routeType == null);
  }

  /**
   * Returns the boxed value, which stays null when the JSON had no "route_type" key.
   */
  public Integer getRouteType()
  {
    return routeType;
  }

  public String getRouteTypeName()
  {
    return routeTypeName;
  }

  @Override
  public int hashCode()
  {
    int result = 17;

    // The name is folded in before the number; with a null name and type 3, the result is 31*17 =
    // 527, then 31*527 + 3 = 16340.
    result = 31 * result + (routeTypeName == null ? 0 : routeTypeName.hashCode());
    result = 31 * result + (routeType == null ? 0 : routeType.hashCode());

    return result;
  }

  public void setRouteType(Integer routeType)
  {
    this.routeType = routeType;
  }

  public void setRouteTypeName(String routeTypeName)
  {
    this.routeTypeName = routeTypeName;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3RouteType {\n");

    sb.append("  routeTypeName: ").append(this.routeTypeName).append("\n");
    sb.append("  routeType: ").append(this.routeType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
