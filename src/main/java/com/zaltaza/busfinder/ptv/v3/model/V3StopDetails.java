package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3StopDetails {

    @SerializedName("stop_id")
    private Integer stopId = null;

    @SerializedName("stop_name")
    private String stopName = null;

    @SerializedName("route_type")
    private Integer routeType = null;

    @SerializedName("station_type")
    private String stationType = null;

    @SerializedName("station_description")
    private String stationDescription = null;

    @SerializedName("stop_location")
    private V3StopLocation stopLocation = null;

    @SerializedName("stop_amenities")
    private V3StopAmenityDetails stopAmenities = null;

    @SerializedName("stop_accessibility")
    private V3StopAccessibility stopAccessibility = null;

    @SerializedName("disruption_ids")
    private List<Long> disruptionIds = null;

    public Integer getStopId() {
        return stopId;
    }

    public void setStopId(Integer stopId) {
        this.stopId = stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public Integer getRouteType() {
        return routeType;
    }

    public void setRouteType(Integer routeType) {
        this.routeType = routeType;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getStationDescription() {
        return stationDescription;
    }

    public void setStationDescription(String stationDescription) {
        this.stationDescription = stationDescription;
    }

    public V3StopLocation getStopLocation() {
        return stopLocation;
    }

    public void setStopLocation(V3StopLocation stopLocation) {
        this.stopLocation = stopLocation;
    }

    public V3StopAmenityDetails getStopAmenities() {
        return stopAmenities;
    }

    public void setStopAmenities(V3StopAmenityDetails stopAmenities) {
        this.stopAmenities = stopAmenities;
    }

    public V3StopAccessibility getStopAccessibility() {
        return stopAccessibility;
    }

    public void setStopAccessibility(V3StopAccessibility stopAccessibility) {
        this.stopAccessibility = stopAccessibility;
    }

    public List<Long> getDisruptionIds() {
        return disruptionIds;
    }

    public void setDisruptionIds(List<Long> disruptionIds) {
        this.disruptionIds = disruptionIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || V3StopDetails.class != o.getClass()) return false;
        V3StopDetails v3StopDetails = (V3StopDetails) o;
        return (stopId == null ? v3StopDetails.stopId == null : stopId.equals(v3StopDetails.stopId))
               && (stopName == null ? v3StopDetails.stopName == null : stopName.equals(v3StopDetails.stopName))
               && (routeType == null ? v3StopDetails.routeType == null : routeType.equals(v3StopDetails.routeType))
               && (stationType == null ? v3StopDetails.stationType == null : stationType.equals(v3StopDetails.stationType))
               && (stationDescription == null ? v3StopDetails.stationDescription == null : stationDescription.equals(v3StopDetails.stationDescription))
               && (stopLocation == null ? v3StopDetails.stopLocation == null : stopLocation.equals(v3StopDetails.stopLocation))
               && (stopAmenities == null ? v3StopDetails.stopAmenities == null : stopAmenities.equals(v3StopDetails.stopAmenities))
               && (stopAccessibility == null ? v3StopDetails.stopAccessibility == null : stopAccessibility.equals(v3StopDetails.stopAccessibility))
               && (disruptionIds == null ? v3StopDetails.disruptionIds == null : disruptionIds.equals(v3StopDetails.disruptionIds));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (stopId == null ? 0 : stopId.hashCode());
        result = 31 * result + (stopName == null ? 0 : stopName.hashCode());
        result = 31 * result + (routeType == null ? 0 : routeType.hashCode());
        result = 31 * result + (stationType == null ? 0 : stationType.hashCode());
        result = 31 * result + (stationDescription == null ? 0 : stationDescription.hashCode());
        result = 31 * result + (stopLocation == null ? 0 : stopLocation.hashCode());
        result = 31 * result + (stopAmenities == null ? 0 : stopAmenities.hashCode());
        result = 31 * result + (stopAccessibility == null ? 0 : stopAccessibility.hashCode());
        result = 31 * result + (disruptionIds == null ? 0 : disruptionIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "class V3StopDetails {\n" +
               "  stopId: " + stopId + "\n" +
               "  stopName: " + stopName + "\n" +
               "  routeType: " + routeType + "\n" +
               "  stationType: " + stationType + "\n" +
               "  stationDescription: " + stationDescription + "\n" +
               "  stopLocation: " + stopLocation + "\n" +
               "  stopAmenities: " + stopAmenities + "\n" +
               "  stopAccessibility: " + stopAccessibility + "\n" +
               "  disruptionIds: " + disruptionIds + "\n" +
               "}\n";
    }
}
