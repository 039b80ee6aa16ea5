package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One departure of a run from a stop. run_ref is the key into the runs map of the response;
 * estimated_departure_utc is null when there is no realtime value.
 */
public class V3Departure {

    @SerializedName("stop_id")
    private Integer stopId = null;

    @SerializedName("route_id")
    private Integer routeId = null;

    @SerializedName("run_ref")
    private String runRef = null;

    @SerializedName("direction_id")
    private Integer directionId = null;

    @SerializedName("scheduled_departure_utc")
    private Date scheduledDepartureUtc = null;

    @SerializedName("estimated_departure_utc")
    private Date estimatedDepartureUtc = null;

    public Integer getStopId() {
        return stopId;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public String getRunRef() {
        return runRef;
    }

    public Integer getDirectionId() {
        return directionId;
    }

    public Date getScheduledDepartureUtc() {
        return scheduledDepartureUtc;
    }

    public Date getEstimatedDepartureUtc() {
        return estimatedDepartureUtc;
    }
}
