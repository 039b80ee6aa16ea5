/*
 * Groups the lists of stops, routes and outlets with a status object, each bound through Gson's
 * @SerializedName to a JSON key of the same name. The lists are stored and returned by reference
 * with no copying, and any field may be null when unset. equals, hashCode and toString run over
 * the four fields in one fixed order: stops, routes, outlets, status.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * V3SearchResult
 */

public class V3SearchResult {
  @SerializedName("stops")
  private List<V3ResultStop> stops = null;

  @SerializedName("routes")
  private List<V3ResultRoute> routes = null;

  @SerializedName("outlets")
  private List<V3ResultOutlet> outlets = null;

  @SerializedName("status")
  private V3Status status = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3SearchResult.class != o.getClass()) {
      return false;
    }
    V3SearchResult v3SearchResult = (V3SearchResult) o;
    // Two results are equal only when all four fields match. A null list and an empty list count
    // as different, and the order of list elements matters.
    return (this.stops == null ? v3SearchResult.stops == null :
        this.stops.equals(v3SearchResult.stops)) &&
        (this.routes == null ? v3SearchResult.routes == null :
            this.routes.equals(v3SearchResult.routes)) &&
        (this.outlets == null ? v3SearchResult.outlets == null :
            this.outlets.equals(v3SearchResult.outlets)) &&
        (this.status == null ? v3SearchResult.status == null :
            this.status.equals(v3SearchResult.status));
  }

  /**
   * Get outlets
   *
   * @return outlets
   **/
  public List<V3ResultOutlet> getOutlets() {
    return outlets;
  }

  /**
   * Get routes
   *
   * @return routes
   **/
  public List<V3ResultRoute> getRoutes() {
    return routes;
  }

  /**
   * Get status
   *
   * @return status
   **/
  public V3Status getStatus() {
    return status;
  }

  /**
   * Get stops
   *
   * @return stops
   **/
  public List<V3ResultStop> getStops() {
    return stops;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 before adding the next field's hash, so swapping the stops and
    // routes lists between two objects usually changes the result. With all four fields null the
    // result is 527 * 31 * 31 * 31 = 15699857.
    int result = 17 * 31 + (this.stops == null ? 0 : this.stops.hashCode());
    result = result * 31 + (this.routes == null ? 0 : this.routes.hashCode());
    result = result * 31 + (this.outlets == null ? 0 : this.outlets.hashCode());
    result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
    return result;
  }

  public void setOutlets(List<V3ResultOutlet> outlets) {
    this.outlets = outlets;
  }

  public void setRoutes(List<V3ResultRoute> routes) {
    this.routes = routes;
  }

  public void setStatus(V3Status status) {
    this.status = status;
  }

  public void setStops(List<V3ResultStop> stops) {
    this.stops = stops;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3SearchResult {\n");

    sb.append("  stops: ").append(this.stops).append("\n");
    sb.append("  routes: ").append(this.routes).append("\n");
    sb.append("  outlets: ").append(this.outlets).append("\n");
    sb.append("  status: ").append(this.status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
