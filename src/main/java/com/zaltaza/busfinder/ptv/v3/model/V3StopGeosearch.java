/*
 * Stop found by a location search, read from JSON by Gson and exposed to the rest of the app
 * through IStop. The IStop methods map that interface onto the search fields: mode from the route
 * type, id as text from the numeric stop id, and details from the suburb. Service-related methods
 * return nothing, so callers get no services from this type. The four IStop methods getMode,
 * getLatitude, getLongitude and getId dereference boxed fields, so those fields must be set before
 * they are called.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.List;

/**
 * Stop returned by a stop search, exposed as an {@link IStop} without services.
 **/

public class V3StopGeosearch implements IStop {
  
  /**
   * Has a getter but no setter, so only deserialization fills it. It is also left out of equals,
   * hashCode and toString.
   */
  @SerializedName("stop_ticket")
  private V3StopTicket stopTicket = null;
  @SerializedName("stop_distance")
  private Float stopDistance = null;
  @SerializedName("stop_suburb")
  private String stopSuburb = null;
  @SerializedName("stop_name")
  private String stopName = null;
  /**
   * Like stopTicket, this field is only filled by deserialization and takes no part in equality,
   * hashing or printing.
   */
  @SerializedName("stop_landmark")
  private String stopLandmark = null;
  @SerializedName("stop_id")
  private Integer stopId = null;
  @SerializedName("route_type")
  private Integer routeType = null;
  @SerializedName("stop_latitude")
  private Double stopLatitude = null;
  @SerializedName("stop_longitude")
  private Double stopLongitude = null;
  @SerializedName("stop_sequence")
  private Integer stopSequence = null;

  
  /**
   * Ticket details of the stop.
   **/
  public V3StopTicket getStopTicket() {
    return stopTicket;
  }

  
  /**
   * Distance of the stop from the search location.
   **/
  public Float getStopDistance() {
    return stopDistance;
  }
  public void setStopDistance(Float stopDistance) {
    this.stopDistance = stopDistance;
  }

  
  /**
   * Suburb where the stop is located.
   **/
  public String getStopSuburb() {
    return stopSuburb;
  }
  public void setStopSuburb(String stopSuburb) {
    this.stopSuburb = stopSuburb;
  }

  
  /**
   * Stop Name.
   **/
  public String getStopName() {
    return stopName;
  }
  public void setStopName(String stopName) {
    this.stopName = stopName;
  }

  
  /**
   * Landmark of location for stop.
   **/
  public String getStopLandmark() {
    return stopLandmark;
  }

  
  /**
   * PTV-assigned stop identifier.
   **/
  public Integer getStopId() {
    return stopId;
  }
  public void setStopId(Integer stopId) {
    this.stopId = stopId;
  }

  
  /**
   * Type of route serving the stop.
   **/
  public Integer getRouteType() {
    return routeType;
  }
  public void setRouteType(Integer routeType) {
    this.routeType = routeType;
  }

  
  /**
   * Latitude.
   **/
  public Double getStopLatitude() {
    return stopLatitude;
  }
  public void setStopLatitude(Double stopLatitude) {
    this.stopLatitude = stopLatitude;
  }

  
  /**
   * Longitude
   **/
  public Double getStopLongitude() {
    return stopLongitude;
  }
  public void setStopLongitude(Double stopLongitude) {
    this.stopLongitude = stopLongitude;
  }

  
  /**
   * Sequence of the stop on the route.
   **/
  public Integer getStopSequence() {
    return stopSequence;
  }
  public void setStopSequence(Integer stopSequence) {
    this.stopSequence = stopSequence;
  }

  
    

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3StopGeosearch.class != o.getClass()) {
      return false;
    }
    V3StopGeosearch v3StopGeosearch = (V3StopGeosearch) o;
    // Compares eight fields but not stopTicket or stopLandmark, so two results that differ only in
    // ticket or landmark are equal. Float and Double equals compare bit patterns, so 0.0 and -0.0
    // differ.
    return (this.stopDistance == null ? v3StopGeosearch.stopDistance == null : this.stopDistance.equals(v3StopGeosearch.stopDistance)) &&
        (this.stopSuburb == null ? v3StopGeosearch.stopSuburb == null : this.stopSuburb.equals(v3StopGeosearch.stopSuburb)) &&
        (this.stopName == null ? v3StopGeosearch.stopName == null : this.stopName.equals(v3StopGeosearch.stopName)) &&
        (this.stopId == null ? v3StopGeosearch.stopId == null : this.stopId.equals(v3StopGeosearch.stopId)) &&
        (this.routeType == null ? v3StopGeosearch.routeType == null : this.routeType.equals(v3StopGeosearch.routeType)) &&
        (this.stopLatitude == null ? v3StopGeosearch.stopLatitude == null : this.stopLatitude.equals(v3StopGeosearch.stopLatitude)) &&
        (this.stopLongitude == null ? v3StopGeosearch.stopLongitude == null : this.stopLongitude.equals(v3StopGeosearch.stopLongitude)) &&
        (this.stopSequence == null ? v3StopGeosearch.stopSequence == null : this.stopSequence.equals(v3StopGeosearch.stopSequence));
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    // Covers the same eight fields as equals and in the same order, which keeps equal objects at
    // equal hashes.
    hashCode = 31 * hashCode + (this.stopDistance == null ? 0: this.stopDistance.hashCode());
    hashCode = 31 * hashCode + (this.stopSuburb == null ? 0: this.stopSuburb.hashCode());
    hashCode = 31 * hashCode + (this.stopName == null ? 0: this.stopName.hashCode());
    hashCode = 31 * hashCode + (this.stopId == null ? 0: this.stopId.hashCode());
    hashCode = 31 * hashCode + (this.routeType == null ? 0: this.routeType.hashCode());
    hashCode = 31 * hashCode + (this.stopLatitude == null ? 0: this.stopLatitude.hashCode());
    hashCode = 31 * hashCode + (this.stopLongitude == null ? 0: this.stopLongitude.hashCode());
    hashCode = 31 * hashCode + (this.stopSequence == null ? 0: this.stopSequence.hashCode());
    return hashCode;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Prints the eight fields used by equals and omits ticket and landmark.
    sb.append("class V3StopGeosearch {\n");
    sb.append("  stopDistance: ").append(this.stopDistance).append("\n");
    sb.append("  stopSuburb: ").append(this.stopSuburb).append("\n");
    sb.append("  stopName: ").append(this.stopName).append("\n");
    sb.append("  stopId: ").append(this.stopId).append("\n");
    sb.append("  routeType: ").append(this.routeType).append("\n");
    sb.append("  stopLatitude: ").append(this.stopLatitude).append("\n");
    sb.append("  stopLongitude: ").append(this.stopLongitude).append("\n");
    sb.append("  stopSequence: ").append(this.stopSequence).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
/**
 * Always returns null, not an empty list, so callers must check for null before iterating.
 */
@Override
public List<StopService> getServices() {
	return null;
}
/**
 * Does nothing: the given services are dropped, and getServices keeps returning null.
 */
@Override
public void setServices(List<StopService> services) {
	
}
/**
 * Unboxes routeType, so a null route type throws NullPointerException here.
 */
@Override
public int getMode() {
	return this.routeType;
}
/**
 * Unboxes stopLatitude to a primitive double, which throws NullPointerException when the latitude
 * is null. getLongitude below works the same way.
 */
@Override
public double getLatitude() {
	return this.stopLatitude;
}
@Override
public double getLongitude() {
	return this.stopLongitude;
}
/**
 * Turns the numeric id into text. For example, stop id 1071 becomes "1071". A null id throws
 * NullPointerException.
 */
@Override
public String getId() {
	return this.stopId.toString();
}
@Override
public String getName() {
	return this.stopName;
}
/**
 * The details shown for this stop are its suburb, which may be null.
 */
@Override
public String getDetails() {
	return this.stopSuburb;
}
/**
 * Always false, whatever the flag, which matches having no services to report.
 */
@Override
public boolean hasCompleteServices(boolean show) {
	return false;
}
/**
 * Always null, because this type holds no services to search by run id.
 */
@Override
public StopService findServiceByRunId(String runId) {
	return null;
}
}
