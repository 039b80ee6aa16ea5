/*
 * Carries a parsed route list reply: Gson fills routes from the "routes" key and status from
 * "status", and equals and hashCode compare both fields null-safely.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3RouteListResponse
{
  @SerializedName("routes")
  private List<V3Route> routes = null;

  @SerializedName("status")
  private V3Status status = null;

  @Override
  public boolean equals(java.lang.Object o)
  {
    if (this == o)
      return true;
    if (o == null || V3RouteListResponse.class != o.getClass())
      return false;
    V3RouteListResponse v3RouteResponse = (V3RouteListResponse) o;
    // Route lists compare element by element in order, using V3Route.equals on all five route
    // fields, so the same routes in another order are not equal.
    return (routes != null ? routes.equals(v3RouteResponse.routes) : v3RouteResponse.routes == null)
           && (status != null ? status.equals(v3RouteResponse.status) : v3RouteResponse.status == null);
  }

  public List<V3Route> getRoutes()
  {
    return routes;
  }

  public V3Status getStatus()
  {
    return status;
  }

  @Override
  public int hashCode()
  {
    int result = 17;

    result = 31 * result + (routes == null ? 0 : routes.hashCode());
    result = 31 * result + (status == null ? 0 : status.hashCode());

    return result;
  }

  public void setRoute(List<V3Route> routes)
  {
    this.routes = routes;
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

    // Appending the list uses its toString, which shows each route through V3Route.toString,
    // giving entries such as "5 - Alpha" rather than the field dump of toStringSwagger.
    sb.append("  route: ").append(this.routes).append("\n");
    sb.append("  status: ").append(this.status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
