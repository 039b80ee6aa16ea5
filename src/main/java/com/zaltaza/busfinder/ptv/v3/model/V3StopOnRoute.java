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

    public void setStopLatitude(Float stopLatitude) {
        this.stopLatitude = stopLatitude;
    }

    public void setStopLongitude(Float stopLongitude) {
        this.stopLongitude = stopLongitude;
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
    public String toString() {
        return stopName;
    }
}
