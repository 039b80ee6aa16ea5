/*
 * Plain data holder for a stop's identifier and name, filled and read by Gson through the JSON
 * keys named on each field. Its equals, hashCode and toString all use the same two fields, so two
 * instances with the same id and name count as one key in hash-based collections.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * Basic stop details: identifier and name.
 **/

public class V3StopBase {
  
  /**
   * Gson reads and writes this field under the JSON key "stop_id", not the Java field name, so
   * renaming the field keeps the wire format unchanged.
   */
  @SerializedName("stop_id")
  private Integer stopId = null;
  @SerializedName("stop_name")
  private String stopName = null;

  
  /**
   * PTV-assigned stop identifier
   **/
  public Integer getStopId() {
    return stopId;
  }
  public void setStopId(Integer stopId) {
    this.stopId = stopId;
  }

  
  /**
   * Stop name.
   **/
  public String getStopName() {
    return stopName;
  }
  public void setStopName(String stopName) {
    this.stopName = stopName;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3StopBase.class != o.getClass()) {
      return false;
    }
    V3StopBase v3StopBase = (V3StopBase) o;
    // Null fields match only null, so an instance with both fields null equals any other instance
    // that also has both fields null.
    return (this.stopId == null ? v3StopBase.stopId == null : this.stopId.equals(v3StopBase.stopId)) &&
        (this.stopName == null ? v3StopBase.stopName == null : this.stopName.equals(v3StopBase.stopName));
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    // Null contributes 0. For example, stopId 5 with a null stopName gives 31*17+5 = 532, then
    // 31*532+0 = 16492.
    hashCode = 31 * hashCode + (this.stopId == null ? 0: this.stopId.hashCode());
    hashCode = 31 * hashCode + (this.stopName == null ? 0: this.stopName.hashCode());
    return hashCode;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3StopBase {\n");
    sb.append("  stopId: ").append(this.stopId).append("\n");
    sb.append("  stopName: ").append(this.stopName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
