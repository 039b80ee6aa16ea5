/*
 * Holds one run together with a status object, with Gson's @SerializedName binding the JSON keys
 * "run" and "status" to the two fields. Getters and setters read and replace the two references
 * directly, and equals, hashCode and toString each treat a null field as a value of its own.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * V3RunResponse
 */

public class V3RunResponse {
  @SerializedName("run")
  private V3Run run = null;

  @SerializedName("status")
  private V3Status status = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so an instance of a subclass never equals an instance of this class.
    if (o == null || V3RunResponse.class != o.getClass()) {
      return false;
    }
    V3RunResponse v3RunResponse = (V3RunResponse) o;
    return (this.run == null ? v3RunResponse.run == null :
        this.run.equals(v3RunResponse.run)) &&
        (this.status == null ? v3RunResponse.status == null :
            this.status.equals(v3RunResponse.status));
  }

  /**
   * Get run
   *
   * @return run
   **/
  public V3Run getRun() {
    return run;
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
    // With both fields null the result is 17 * 31 * 31 = 16337. A non-null field adds its own hash
    // at its position, so objects that are equal under equals also get equal hashes.
    int result = 17 * 31 + (this.run == null ? 0 : this.run.hashCode());
    result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
    return result;
  }

  public void setRun(V3Run run) {
    this.run = run;
  }

  public void setStatus(V3Status status) {
    this.status = status;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3RunResponse {\n");

    sb.append("  run: ").append(this.run).append("\n");
    sb.append("  status: ").append(this.status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
