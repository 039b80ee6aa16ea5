/*
 * Wraps a list of runs and a status object, with Gson's @SerializedName binding them to the JSON
 * keys "runs" and "status". The list is held by reference, so setRuns and getRuns share the
 * caller's list rather than a copy. equals, hashCode and toString all handle null fields.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * V3RunsResponse
 */

public class V3RunsResponse {
  @SerializedName("runs")
  private List<V3Run> runs = null;

  @SerializedName("status")
  private V3Status status = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3RunsResponse.class != o.getClass()) {
      return false;
    }
    V3RunsResponse v3RunsResponse = (V3RunsResponse) o;
    // A null list equals only another null list, so an empty list counts as a different value.
    // Non-null lists compare element by element, in order, through List.equals.
    return (this.runs == null ? v3RunsResponse.runs == null :
        this.runs.equals(v3RunsResponse.runs)) &&
        (this.status == null ? v3RunsResponse.status == null :
            this.status.equals(v3RunsResponse.status));
  }

  /**
   * Get runs
   *
   * @return runs
   **/
  public List<V3Run> getRuns() {
    return runs;
  }

  /**
   * Get status
   *
   * @return status
   **/
  public V3Status getStatus() {
    return status;
  }

  @Override
  public int hashCode() {
    int result = 17 * 31 + (this.runs == null ? 0 : this.runs.hashCode());
    result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
    return result;
  }

  public void setRuns(List<V3Run> runs) {
    this.runs = runs;
  }

  public void setStatus(V3Status status) {
    this.status = status;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3RunsResponse {\n");

    sb.append("  runs: ").append(this.runs).append("\n");
    sb.append("  status: ").append(this.status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
