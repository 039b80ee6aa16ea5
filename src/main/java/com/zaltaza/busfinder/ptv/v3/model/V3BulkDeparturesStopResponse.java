/*
 * Describes one stop as Gson parses it from the JSON keys stop_name, stop_id, stop_latitude,
 * stop_longitude and stop_suburb; each field stays null when its key is missing. Instances sit as
 * values in the stops map of V3BulkDeparturesResponse. All five fields take part in equals,
 * hashCode and toString in the same order. Changing any one of them therefore changes where the
 * object belongs in a HashSet or HashMap.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3BulkDeparturesStopResponse {
  @SerializedName("stop_name")
  private String stopName = null;

  @SerializedName("stop_id")
  private Integer stopId = null;

  /**
   * A boxed Float keeps roughly seven significant digits, so a value like 12.345678 is rounded to
   * the nearest float when parsed.
   */
  @SerializedName("stop_latitude")
  private Float stopLatitude = null;

  @SerializedName("stop_longitude")
  private Float stopLongitude = null;

  @SerializedName("stop_suburb")
  private String stopSuburb = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || V3BulkDeparturesStopResponse.class != o.getClass())
      return false;
    V3BulkDeparturesStopResponse V3BulkDeparturesStopResponse = (V3BulkDeparturesStopResponse) o;
    // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ, matching
    // what hashCode gives for the same values.
    return (this.stopName == null ? V3BulkDeparturesStopResponse.stopName == null : this.stopName.equals(V3BulkDeparturesStopResponse.stopName))
        && (this.stopId == null ? V3BulkDeparturesStopResponse.stopId == null : this.stopId.equals(V3BulkDeparturesStopResponse.stopId))
        && (this.stopLatitude == null ? V3BulkDeparturesStopResponse.stopLatitude == null : this.stopLatitude.equals(V3BulkDeparturesStopResponse.stopLatitude))
        && (this.stopLongitude == null ? V3BulkDeparturesStopResponse.stopLongitude == null : this.stopLongitude.equals(V3BulkDeparturesStopResponse.stopLongitude))
        && (this.stopSuburb == null ? V3BulkDeparturesStopResponse.stopSuburb == null : this.stopSuburb.equals(V3BulkDeparturesStopResponse.stopSuburb));
  }

  /**
   * Get stopId
   * @return stopId
   **/
  public Integer getStopId() {
    return stopId;
  }

  /**
   * Get stopLatitude
   * @return stopLatitude
   **/
  public Float getStopLatitude() {
    // Returns null when the JSON had no stop_latitude; unboxing the result into a float without a
    // check throws NullPointerException.
    return stopLatitude;
  }

  /**
   * Get stopLongitude
   * @return stopLongitude
   **/
  public Float getStopLongitude() {
    return stopLongitude;
  }

  /**
   * Get stopName
   * @return stopName
   **/
  public String getStopName() {
    return stopName;
  }

  /**
   * Get stopSuburb
   * @return stopSuburb
   **/
  public String getStopSuburb() {
    return stopSuburb;
  }

  @Override
  public int hashCode() {
    // Runs five steps of hash*31 starting from 17; with every field null this gives 486695567.
    // String, Integer and Float hashes are mixed in at their own step.
    int hash = 17;
    hash = hash * 31 + (stopName == null ? 0 : stopName.hashCode());
    hash = hash * 31 + (stopId == null ? 0 : stopId.hashCode());
    hash = hash * 31 + (stopLatitude == null ? 0 : stopLatitude.hashCode());
    hash = hash * 31 + (stopLongitude == null ? 0 : stopLongitude.hashCode());
    hash = hash * 31 + (stopSuburb == null ? 0 : stopSuburb.hashCode());
    return hash;
  }

  /**
   * Set stopId
   * @param stopId
   */
  public void setStopId(Integer stopId) {
    this.stopId = stopId;
  }

  /**
   * Set stopLatitude
   * @param stopLatitude
   */
  public void setStopLatitude(Float stopLatitude) {
    // There is no range check: any Float, including values outside latitude bounds, is stored as
    // given.
    this.stopLatitude = stopLatitude;
  }

  /**
   * Set stopLongitude
   * @param stopLongitude
   */
  public void setStopLongitude(Float stopLongitude) {
    this.stopLongitude = stopLongitude;
  }

  /**
   * Set stopName
   * @param stopName
   */
  public void setStopName(String stopName) {
    this.stopName = stopName;
  }

  /**
   * Set stopSuburb
   * @param stopSuburb
   */
  public void setStopSuburb(String stopSuburb) {
    this.stopSuburb = stopSuburb;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3BulkDeparturesStopResponse {\n");

    // Floats print via Float.toString, so very small or very large magnitudes appear in scientific
    // notation; null prints as null.
    sb.append("  stopName: ").append(stopName).append("\n");
    sb.append("  stopId: ").append(stopId).append("\n");
    sb.append("  stopLatitude: ").append(stopLatitude).append("\n");
    sb.append("  stopLongitude: ").append(stopLongitude).append("\n");
    sb.append("  stopSuburb: ").append(stopSuburb).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
