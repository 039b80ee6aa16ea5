/*
 * Carries the search parameters as eight nullable boxed fields, which Gson's @SerializedName binds
 * to snake_case JSON keys such as "route_types" and "max_distance". Each field has a plain getter
 * and setter with no checks or defaults, so null means the value was never set. equals and
 * hashCode walk the fields in the same order, so objects that compare equal also hash equal.
 * toString prints each field on its own line and shows "null" for unset ones.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Object containing the parameters used for the search
 */

public class V3SearchParameters {
  /**
   * Held by reference: setRouteTypes stores the caller's list and getRouteTypes hands the same
   * list back, so edits made through either are seen by both.
   */
  @SerializedName("route_types")
  private List<Integer> routeTypes = null;

  /**
   * Boxed, so an unset coordinate is null rather than 0.0, which would itself be a valid
   * coordinate.
   */
  @SerializedName("latitude")
  private Float latitude = null;

  @SerializedName("longitude")
  private Float longitude = null;

  /**
   * No range or sign check is made here; whatever value is set is stored and serialized as is.
   */
  @SerializedName("max_distance")
  private Float maxDistance = null;

  /**
   * Three states: null, true and false are kept apart by equals, so an unset flag is not equal to
   * false.
   */
  @SerializedName("include_addresses")
  private Boolean includeAddresses = null;

  @SerializedName("include_outlets")
  private Boolean includeOutlets = null;

  @SerializedName("match_stop_by_suburb")
  private Boolean matchStopBySuburb = null;

  @SerializedName("match_route_by_suburb")
  private Boolean matchRouteBySuburb = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3SearchParameters.class != o.getClass()) {
      return false;
    }
    V3SearchParameters v3SearchParameters = (V3SearchParameters) o;
    // Float.equals compares bit patterns, so two NaN values count as equal while 0.0f and -0.0f do
    // not. The && chain stops at the first field that differs.
    return (this.routeTypes == null ? v3SearchParameters.routeTypes == null :
        this.routeTypes.equals(v3SearchParameters.routeTypes)) &&
        (this.latitude == null ? v3SearchParameters.latitude == null :
            this.latitude.equals(v3SearchParameters.latitude)) &&
        (this.longitude == null ? v3SearchParameters.longitude == null :
            this.longitude.equals(v3SearchParameters.longitude)) &&
        (this.maxDistance == null ? v3SearchParameters.maxDistance == null :
            this.maxDistance.equals(v3SearchParameters.maxDistance)) &&
        (this.includeAddresses == null ? v3SearchParameters.includeAddresses == null :
            this.includeAddresses.equals(v3SearchParameters.includeAddresses)) &&
        (this.includeOutlets == null ? v3SearchParameters.includeOutlets == null :
            this.includeOutlets.equals(v3SearchParameters.includeOutlets)) &&
        (this.matchStopBySuburb == null ? v3SearchParameters.matchStopBySuburb == null :
            this.matchStopBySuburb.equals(v3SearchParameters.matchStopBySuburb)) &&
        (this.matchRouteBySuburb == null ? v3SearchParameters.matchRouteBySuburb == null :
            this.matchRouteBySuburb.equals(v3SearchParameters.matchRouteBySuburb));
  }

  /**
   * Get includeAddresses
   *
   * @return includeAddresses
   **/
  public Boolean getIncludeAddresses() {
    return includeAddresses;
  }

  /**
   * Get includeOutlets
   *
   * @return includeOutlets
   **/
  public Boolean getIncludeOutlets() {
    return includeOutlets;
  }

  /**
   * Get latitude
   *
   * @return latitude
   **/
  public Float getLatitude() {
    return latitude;
  }

  /**
   * Get longitude
   *
   * @return longitude
   **/
  public Float getLongitude() {
    return longitude;
  }

  /**
   * Get matchRouteBySuburb
   *
   * @return matchRouteBySuburb
   **/
  public Boolean getMatchRouteBySuburb() {
    return matchRouteBySuburb;
  }

  /**
   * Get matchStopBySuburb
   *
   * @return matchStopBySuburb
   **/
  public Boolean getMatchStopBySuburb() {
    return matchStopBySuburb;
  }

  /**
   * Get maxDistance
   *
   * @return maxDistance
   **/
  public Float getMaxDistance() {
    return maxDistance;
  }

  /**
   * Get routeTypes
   *
   * @return routeTypes
   **/
  public List<Integer> getRouteTypes() {
    return routeTypes;
  }

  @Override
  public int hashCode() {
    // Starts from 17 * 31 = 527, then for each later field multiplies by 31 and adds that field's
    // hash, or 0 for null. With every field null the result is 527 multiplied by 31 seven times,
    // and int overflow wraps silently along the way. Reordering these lines changes the hash
    // values but not which objects are equal.
    int result = 17 * 31 + (this.routeTypes == null ? 0 : this.routeTypes.hashCode());
    result = result * 31 + (this.latitude == null ? 0 : this.latitude.hashCode());
    result = result * 31 + (this.longitude == null ? 0 : this.longitude.hashCode());
    result = result * 31 + (this.maxDistance == null ? 0 : this.maxDistance.hashCode());
    result = result * 31 + (this.includeAddresses == null ? 0 : this.includeAddresses.hashCode());
    result = result * 31 + (this.includeOutlets == null ? 0 : this.includeOutlets.hashCode());
    result = result * 31 + (this.matchStopBySuburb == null ? 0 : this.matchStopBySuburb.hashCode());
    result = result * 31 + (this.matchRouteBySuburb == null ? 0 : this.matchRouteBySuburb.hashCode());
    return result;
  }

  public void setIncludeAddresses(Boolean includeAddresses) {
    this.includeAddresses = includeAddresses;
  }

  public void setIncludeOutlets(Boolean includeOutlets) {
    this.includeOutlets = includeOutlets;
  }

  public void setLatitude(Float latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Float longitude) {
    this.longitude = longitude;
  }

  public void setMatchRouteBySuburb(Boolean matchRouteBySuburb) {
    this.matchRouteBySuburb = matchRouteBySuburb;
  }

  public void setMatchStopBySuburb(Boolean matchStopBySuburb) {
    this.matchStopBySuburb = matchStopBySuburb;
  }

  public void setMaxDistance(Float maxDistance) {
    this.maxDistance = maxDistance;
  }

  public void setRouteTypes(List<Integer> routeTypes) {
    this.routeTypes = routeTypes;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3SearchParameters {\n");

    // StringBuilder.append writes the text "null" for a null field, and a list prints through its
    // own toString.
    sb.append("  routeTypes: ").append(this.routeTypes).append("\n");
    sb.append("  latitude: ").append(this.latitude).append("\n");
    sb.append("  longitude: ").append(this.longitude).append("\n");
    sb.append("  maxDistance: ").append(this.maxDistance).append("\n");
    sb.append("  includeAddresses: ").append(this.includeAddresses).append("\n");
    sb.append("  includeOutlets: ").append(this.includeOutlets).append("\n");
    sb.append("  matchStopBySuburb: ").append(this.matchStopBySuburb).append("\n");
    sb.append("  matchRouteBySuburb: ").append(this.matchRouteBySuburb).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
