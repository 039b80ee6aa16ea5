/*
 * GPS coordinate pair for a stop, stored as nullable Floats that Gson fills from the "latitude"
 * and "longitude" keys. equals and hashCode both use the two values, and V3StopLocation relies on
 * them for its own equality.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * Encapsulation of stop GPS location
 **/

public class V3StopGps {
  
  /**
   * Float keeps about seven significant digits, so a coordinate parsed from JSON may not match the
   * same value held as a double elsewhere.
   */
  @SerializedName("latitude")
  private Float latitude = null;
  @SerializedName("longitude")
  private Float longitude = null;

  
  /**
   * Latitude
   **/
  public Float getLatitude() {
    return latitude;
  }
  public void setLatitude(Float latitude) {
    this.latitude = latitude;
  }

  
  /**
   * Longitude
   **/
  public Float getLongitude() {
    return longitude;
  }
  public void setLongitude(Float longitude) {
    this.longitude = longitude;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3StopGps.class != o.getClass()) {
      return false;
    }
    V3StopGps v3StopGps = (V3StopGps) o;
    // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are unequal, and
    // no tolerance applies to nearby coordinates.
    return (this.latitude == null ? v3StopGps.latitude == null : this.latitude.equals(v3StopGps.latitude)) &&
        (this.longitude == null ? v3StopGps.longitude == null : this.longitude.equals(v3StopGps.longitude));
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    // Float.hashCode uses the same bit pattern as Float.equals, so the hash stays consistent with
    // equality, and null adds 0.
    hashCode = 31 * hashCode + (this.latitude == null ? 0: this.latitude.hashCode());
    hashCode = 31 * hashCode + (this.longitude == null ? 0: this.longitude.hashCode());
    return hashCode;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3StopGps {\n");
    sb.append("  latitude: ").append(this.latitude).append("\n");
    sb.append("  longitude: ").append(this.longitude).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
