/*
 * Models one run of a route as parsed from JSON by Gson, with each @SerializedName tying a field
 * to its snake_case key and keys absent from the reply leaving fields null. Identifiers stay
 * strings, while type, direction, sequence and express stop count are boxed integers, and vehicle
 * position and descriptor are nested objects. getRun_id reads runRef and runId together, while
 * equals, hashCode and toString cover the other eleven fields in one fixed order.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import routes.EmptyUtils;

public class V3Run implements Serializable
{
  @SerializedName("run_id")
  private String runId = null;

  /**
   * runRef has no setter and is absent from equals, hashCode and toString.
   */
  @SerializedName("run_ref")
  private String runRef = null;

  @SerializedName("route_id")
  private String routeId = null;

  @SerializedName("route_type")
  private Integer routeType = null;

  @SerializedName("final_stop_id")
  private String finalStopId = null;

  @SerializedName("destination_name")
  private String destinationName = null;

  @SerializedName("status")
  private String status = null;

  @SerializedName("direction_id")
  private Integer directionId = null;

  @SerializedName("run_sequence")
  private Integer runSequence = null;

  @SerializedName("express_stop_count")
  private Integer expressStopCount = null;

  @SerializedName("vehicle_position")
  private V3VehiclePosition vehiclePosition = null;

  @SerializedName("vehicle_descriptor")
  private V3VehicleDescriptor vehicleDescriptor = null;

  @Override
  public boolean equals(java.lang.Object o)
  {
    if (this == o)
      return true;
    // Only an object of exactly this class can match; a subclass instance is never equal.
    if (o == null || V3Run.class != o.getClass())
      return false;
    V3Run v3Run = (V3Run) o;
    // Fields are compared null-safely in the same order hashCode folds them, and runRef takes no
    // part, so two runs that differ only in runRef are equal and also share a hash code.
    return (runId != null ? runId.equals(v3Run.runId) : v3Run.runId == null)
           && (routeId != null ? routeId.equals(v3Run.routeId) : v3Run.routeId == null)
           && (routeType != null ? routeType.equals(v3Run.routeType) : v3Run.routeType == null)
           && (finalStopId != null ? finalStopId.equals(v3Run.finalStopId) : v3Run.finalStopId == null)
           && (destinationName != null ? destinationName.equals(v3Run.destinationName) : v3Run.destinationName == null)
           && (status != null ? status.equals(v3Run.status) : v3Run.status == null)
           && (directionId != null ? directionId.equals(v3Run.directionId) : v3Run.directionId == null)
           && (runSequence != null ? runSequence.equals(v3Run.runSequence) : v3Run.runSequence == null)
           && (expressStopCount != null ? expressStopCount.equals(v3Run.expressStopCount) : v3Run.expressStopCount == null)
           && (vehiclePosition != null ? vehiclePosition.equals(v3Run.vehiclePosition) : v3Run.vehiclePosition == null)
           && (vehicleDescriptor != null ? vehicleDescriptor.equals(v3Run.vehicleDescriptor) : v3Run.vehicleDescriptor == null);
  }

  public String getDestinationName()
  {
    return destinationName;
  }

  public Integer getDirectionId()
  {
    return directionId;
  }

  public Integer getExpressStopCount()
  {
    return expressStopCount;
  }

  public String getFinalStopId()
  {
    return finalStopId;
  }

  public String getRouteId()
  {
    return routeId;
  }

  /**
   * Returns the boxed type, which stays null when the reply had no "route_type" key.
   */
  public Integer getRouteType()
  {
    return routeType;
  }

  public Integer getRunSequence()
  {
    return runSequence;
  }

  /**
   * The result comes from EmptyUtils.firstNotEmpty, given runRef as its first argument and runId
   * as its second; this is the only place in the class that reads runRef.
   */
  public String getRun_id() {
    return EmptyUtils.firstNotEmpty(runRef, runId);
  }

  public String getStatus()
  {
    return status;
  }

  public V3VehicleDescriptor getVehicleDescriptor()
  {
    return vehicleDescriptor;
  }

  public V3VehiclePosition getVehiclePosition()
  {
    return vehiclePosition;
  }

  @Override
  public int hashCode()
  {
    int result = 17;

    // With every field null, the result is 17 multiplied by 31 eleven times, which overflows and
    // wraps around under Java int arithmetic, giving the same value on each call.
    result = 31 * result + (runId == null ? 0 : runId.hashCode());
    result = 31 * result + (routeId == null ? 0 : routeId.hashCode());
    result = 31 * result + (routeType == null ? 0 : routeType.hashCode());
    result = 31 * result + (finalStopId == null ? 0 : finalStopId.hashCode());
    result = 31 * result + (destinationName == null ? 0 : destinationName.hashCode());
    result = 31 * result + (status == null ? 0 : status.hashCode());
    result = 31 * result + (directionId == null ? 0 : directionId.hashCode());
    result = 31 * result + (runSequence == null ? 0 : runSequence.hashCode());
    result = 31 * result + (expressStopCount == null ? 0 : expressStopCount.hashCode());
    // Nested position and descriptor objects contribute their own hashCode, matching how equals
    // hands them to their own equals.
    result = 31 * result + (vehiclePosition == null ? 0 : vehiclePosition.hashCode());
    result = 31 * result + (vehicleDescriptor == null ? 0 : vehicleDescriptor.hashCode());

    return result;
  }

  public void setDestinationName(String destinationName)
  {
    this.destinationName = destinationName;
  }

  public void setDirectionId(Integer directionId)
  {
    this.directionId = directionId;
  }

  public void setExpressStopCount(Integer expressStopCount)
  {
    this.expressStopCount = expressStopCount;
  }

  public void setFinalStopId(String finalStopId)
  {
    this.finalStopId = finalStopId;
  }

  public void setRouteId(String routeId)
  {
    this.routeId = routeId;
  }

  public void setRouteType(Integer routeType)
  {
    this.routeType = routeType;
  }

  /**
   * Sets runId only; a runRef filled during parsing stays in place as the first argument that
   * getRun_id passes on.
   */
  public void setRunId(String runId)
  {
    this.runId = runId;
  }

  public void setRunSequence(Integer runSequence)
  {
    this.runSequence = runSequence;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public void setVehicleDescriptor(V3VehicleDescriptor vehicleDescriptor)
  {
    this.vehicleDescriptor = vehicleDescriptor;
  }

  public void setVehiclePosition(V3VehiclePosition vehiclePosition)
  {
    this.vehiclePosition = vehiclePosition;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3Run {\n");

    // The dump starts at runId and leaves out runRef, so the identifier returned by getRun_id may
    // not appear in this text.
    sb.append("  runId: ").append(this.runId).append("\n");
    sb.append("  routeId: ").append(this.routeId).append("\n");
    sb.append("  routeType: ").append(this.routeType).append("\n");
    sb.append("  finalStopId: ").append(this.finalStopId).append("\n");
    sb.append("  destinationName: ").append(this.destinationName).append("\n");
    sb.append("  status: ").append(this.status).append("\n");
    sb.append("  directionId: ").append(this.directionId).append("\n");
    sb.append("  runSequence: ").append(this.runSequence).append("\n");
    sb.append("  expressStopCount: ").append(this.expressStopCount).append("\n");
    // Nested objects are appended through their own toString, and a null one appears as "null".
    sb.append("  vehiclePosition: ").append(this.vehiclePosition).append("\n");
    sb.append("  vehicleDescriptor: ").append(this.vehicleDescriptor).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
