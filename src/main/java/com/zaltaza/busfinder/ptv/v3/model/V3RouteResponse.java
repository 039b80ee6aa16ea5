/*
 * Wraps a single-route reply, with Gson filling route from the "route" key and status from
 * "status"; these two fields drive equals, hashCode and toString.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3RouteResponse
{
  @SerializedName("route")
  private V3Route route = null;

  @SerializedName("status")
  private V3Status status = null;

  @Override
  public boolean equals(java.lang.Object o)
  {
    if (this == o)
      return true;
    if (o == null || V3RouteResponse.class != o.getClass())
      return false;
    V3RouteResponse v3RouteResponse = (V3RouteResponse) o;
    // A null route matches only a null route; otherwise V3Route.equals compares the route's type,
    // id, name, number and GTFS id.
    return (route != null ? route.equals(v3RouteResponse.route) : v3RouteResponse.route == null)
           && (status != null ? status.equals(v3RouteResponse.status) : v3RouteResponse.status == null);
  }

  public V3Route getRoute()
  {
    return route;
  }

  public V3Status getStatus()
  {
    return status;
  }

  @Override
  public int hashCode()
  {
    int result = 17;

    result = 31 * result + (route == null ? 0 : route.hashCode());
    result = 31 * result + (status == null ? 0 : status.hashCode());

    return result;
  }

  public void setRoute(V3Route route)
  {
    this.route = route;
  }

  public void setStatus(V3Status status)
  {
    this.status = status;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3RouteResponse {\n");

    // Shows the route through V3Route.toString, so a route with number "5" and name "Alpha" prints
    // as "5 - Alpha", and a null route prints as "null".
    sb.append("  route: ").append(this.route).append("\n");
    sb.append("  status: ").append(this.status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
