package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.List;

/**
 * A stop of a route, exposed as an IStop like V3ResultStop. toString is the stop name, which the
 * stop picker shows and filters on.
 */
public class V3StopOnRoute implements IStop {

    @SerializedName("stop_suburb")
    private String stopSuburb = null;

    @SerializedName("stop_name")
    private String stopName = null;

    @SerializedName("stop_id")
    private Integer stopId = null;

    @SerializedName("route_type")
    private Integer routeType = null;

    @SerializedName("stop_latitude")
    private Float stopLatitude = null;

    @SerializedName("stop_longitude")
    private Float stopLongitude = null;

    @SerializedName("stop_sequence")
    private Integer stopSequence = null;

    public String getStopSuburb() {
        return stopSuburb;
    }

    public void setStopSuburb(String stopSuburb) {
        this.stopSuburb = stopSuburb;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public Integer getStopId() {
        return stopId;
    }

    public void setStopId(Integer stopId) {
        this.stopId = stopId;
    }

    public Integer getRouteType() {
        return routeType;
    }

    public void setRouteType(Integer routeType) {
        this.routeType = routeType;
    }

    public Float getStopLatitude() {
        return stopLatitude;
    }

    public void setStopLatitude(Float stopLatitude) {
        this.stopLatitude = stopLatitude;
    }

    public Float getStopLongitude() {
        return stopLongitude;
    }

    public void setStopLongitude(Float stopLongitude) {
        this.stopLongitude = stopLongitude;
    }

    public Integer getStopSequence() {
        return stopSequence;
    }

    public void setStopSequence(Integer stopSequence) {
        this.stopSequence = stopSequence;
    }

    @Override
    public StopService findServiceByRunId(String runId) {
        return null;
    }

    @Override
    public String getDetails() {
        return stopSuburb;
    }

    @Override
    public String getId() {
        return stopId.toString();
    }

    @Override
    public double getLatitude() {
        return stopLatitude;
    }

    @Override
    public double getLongitude() {
        return stopLongitude;
    }

    @Override
    public int getMode() {
        return routeType;
    }

    @Override
    public String getName() {
        return stopName;
    }

    @Override
    public List<StopService> getServices() {
        return null;
    }

    @Override
    public boolean hasCompleteServices(boolean fromTimetable) {
        return false;
    }

    @Override
    public void setServices(List<StopService> _services) {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || V3StopOnRoute.class != o.getClass()) return false;
        V3StopOnRoute v3StopOnRoute = (V3StopOnRoute) o;
        return (stopSuburb == null ? v3StopOnRoute.stopSuburb == null : stopSuburb.equals(v3StopOnRoute.stopSuburb))
               && (stopName == null ? v3StopOnRoute.stopName == null : stopName.equals(v3StopOnRoute.stopName))
               && (stopId == null ? v3StopOnRoute.stopId == null : stopId.equals(v3StopOnRoute.stopId))
               && (routeType == null ? v3StopOnRoute.routeType == null : routeType.equals(v3StopOnRoute.routeType))
               && (stopLatitude == null ? v3StopOnRoute.stopLatitude == null : stopLatitude.equals(v3StopOnRoute.stopLatitude))
               && (stopLongitude == null ? v3StopOnRoute.stopLongitude == null : stopLongitude.equals(v3StopOnRoute.stopLongitude))
               && (stopSequence == null ? v3StopOnRoute.stopSequence == null : stopSequence.equals(v3StopOnRoute.stopSequence));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (stopSuburb == null ? 0 : stopSuburb.hashCode());
        result = 31 * result + (stopName == null ? 0 : stopName.hashCode());
        result = 31 * result + (stopId == null ? 0 : stopId.hashCode());
        result = 31 * result + (routeType == null ? 0 : routeType.hashCode());
        result = 31 * result + (stopLatitude == null ? 0 : stopLatitude.hashCode());
        result = 31 * result + (stopLongitude == null ? 0 : stopLongitude.hashCode());
        result = 31 * result + (stopSequence == null ? 0 : stopSequence.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return stopName;
    }
}
