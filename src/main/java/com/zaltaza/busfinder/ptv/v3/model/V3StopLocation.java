/*
 * Wrapper holding a stop's GPS position under the JSON key "gps", whose equality and printing pass
 * through to V3StopGps.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * Additional location data for a stop.
 **/

public class V3StopLocation {
  
  @SerializedName("gps")
  private V3StopGps gps = null;

  
  /**
   * Latitude and longitude of coordinates.
   **/
  public V3StopGps getGps() {
    return gps;
  }
  public void setGps(V3StopGps gps) {
    this.gps = gps;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3StopLocation.class != o.getClass()) {
      return false;
    }
    V3StopLocation v3StopLocation = (V3StopLocation) o;
    // Two locations are equal when both lack GPS or when their V3StopGps values match exactly by
    // latitude and longitude.
    return (this.gps == null ? v3StopLocation.gps == null : this.gps.equals(v3StopLocation.gps));
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    // A null gps leaves the hash at 31*17 = 527. Otherwise the GPS object's hash is added.
    hashCode = 31 * hashCode + (this.gps == null ? 0: this.gps.hashCode());
    return hashCode;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3StopLocation {\n");
    // Embeds the nested object's multi-line block, or "null" when no GPS is set.
    sb.append("  gps: ").append(this.gps).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
