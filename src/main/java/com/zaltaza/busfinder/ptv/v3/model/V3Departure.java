package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * One departure of a run from a stop. run_ref is the key into the runs map of the response;
 * estimated_departure_utc is null when there is no realtime value.
 */
public class V3Departure {

    @SerializedName("stop_id")
    private Integer stopId = null;

    @SerializedName("route_id")
    private Integer routeId = null;

    @SerializedName("run_id")
    private Integer runId = null;

    @SerializedName("run_ref")
    private String runRef = null;

    @SerializedName("direction_id")
    private Integer directionId = null;

    @SerializedName("disruption_ids")
    private List<Long> disruptionIds = null;

    @SerializedName("scheduled_departure_utc")
    private Date scheduledDepartureUtc = null;

    @SerializedName("estimated_departure_utc")
    private Date estimatedDepartureUtc = null;

    @SerializedName("at_platform")
    private Boolean atPlatform = null;

    @SerializedName("platform_number")
    private String platformNumber = null;

    @SerializedName("flags")
    private String flags = null;

    @SerializedName("departure_sequence")
    private Integer departureSequence = null;

    public Integer getStopId() {
        return stopId;
    }

    public void setStopId(Integer stopId) {
        this.stopId = stopId;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public Integer getRunId() {
        return runId;
    }

    public void setRunId(Integer runId) {
        this.runId = runId;
    }

    public String getRunRef() {
        return runRef;
    }

    public void setRunRef(String runRef) {
        this.runRef = runRef;
    }

    public Integer getDirectionId() {
        return directionId;
    }

    public void setDirectionId(Integer directionId) {
        this.directionId = directionId;
    }

    public List<Long> getDisruptionIds() {
        return disruptionIds;
    }

    public void setDisruptionIds(List<Long> disruptionIds) {
        this.disruptionIds = disruptionIds;
    }

    public Date getScheduledDepartureUtc() {
        return scheduledDepartureUtc;
    }

    public void setScheduledDepartureUtc(Date scheduledDepartureUtc) {
        this.scheduledDepartureUtc = scheduledDepartureUtc;
    }

    public Date getEstimatedDepartureUtc() {
        return estimatedDepartureUtc;
    }

    public void setEstimatedDepartureUtc(Date estimatedDepartureUtc) {
        this.estimatedDepartureUtc = estimatedDepartureUtc;
    }

    public Boolean getAtPlatform() {
        return atPlatform;
    }

    public void setAtPlatform(Boolean atPlatform) {
        this.atPlatform = atPlatform;
    }

    public String getPlatformNumber() {
        return platformNumber;
    }

    public void setPlatformNumber(String platformNumber) {
        this.platformNumber = platformNumber;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public Integer getDepartureSequence() {
        return departureSequence;
    }

    public void setDepartureSequence(Integer departureSequence) {
        this.departureSequence = departureSequence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || V3Departure.class != o.getClass()) return false;
        V3Departure v3Departure = (V3Departure) o;
        return (stopId == null ? v3Departure.stopId == null : stopId.equals(v3Departure.stopId))
               && (routeId == null ? v3Departure.routeId == null : routeId.equals(v3Departure.routeId))
               && (runId == null ? v3Departure.runId == null : runId.equals(v3Departure.runId))
               && (runRef == null ? v3Departure.runRef == null : runRef.equals(v3Departure.runRef))
               && (directionId == null ? v3Departure.directionId == null : directionId.equals(v3Departure.directionId))
               && (disruptionIds == null ? v3Departure.disruptionIds == null : disruptionIds.equals(v3Departure.disruptionIds))
               && (scheduledDepartureUtc == null ? v3Departure.scheduledDepartureUtc == null : scheduledDepartureUtc.equals(v3Departure.scheduledDepartureUtc))
               && (estimatedDepartureUtc == null ? v3Departure.estimatedDepartureUtc == null : estimatedDepartureUtc.equals(v3Departure.estimatedDepartureUtc))
               && (atPlatform == null ? v3Departure.atPlatform == null : atPlatform.equals(v3Departure.atPlatform))
               && (platformNumber == null ? v3Departure.platformNumber == null : platformNumber.equals(v3Departure.platformNumber))
               && (flags == null ? v3Departure.flags == null : flags.equals(v3Departure.flags))
               && (departureSequence == null ? v3Departure.departureSequence == null : departureSequence.equals(v3Departure.departureSequence));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (stopId == null ? 0 : stopId.hashCode());
        result = 31 * result + (routeId == null ? 0 : routeId.hashCode());
        result = 31 * result + (runId == null ? 0 : runId.hashCode());
        result = 31 * result + (runRef == null ? 0 : runRef.hashCode());
        result = 31 * result + (directionId == null ? 0 : directionId.hashCode());
        result = 31 * result + (disruptionIds == null ? 0 : disruptionIds.hashCode());
        result = 31 * result + (scheduledDepartureUtc == null ? 0 : scheduledDepartureUtc.hashCode());
        result = 31 * result + (estimatedDepartureUtc == null ? 0 : estimatedDepartureUtc.hashCode());
        result = 31 * result + (atPlatform == null ? 0 : atPlatform.hashCode());
        result = 31 * result + (platformNumber == null ? 0 : platformNumber.hashCode());
        result = 31 * result + (flags == null ? 0 : flags.hashCode());
        result = 31 * result + (departureSequence == null ? 0 : departureSequence.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "class V3Departure {\n" +
               "  stopId: " + stopId + "\n" +
               "  routeId: " + routeId + "\n" +
               "  runId: " + runId + "\n" +
               "  runRef: " + runRef + "\n" +
               "  directionId: " + directionId + "\n" +
               "  disruptionIds: " + disruptionIds + "\n" +
               "  scheduledDepartureUtc: " + scheduledDepartureUtc + "\n" +
               "  estimatedDepartureUtc: " + estimatedDepartureUtc + "\n" +
               "  atPlatform: " + atPlatform + "\n" +
               "  platformNumber: " + platformNumber + "\n" +
               "  flags: " + flags + "\n" +
               "  departureSequence: " + departureSequence + "\n" +
               "}\n";
    }
}
