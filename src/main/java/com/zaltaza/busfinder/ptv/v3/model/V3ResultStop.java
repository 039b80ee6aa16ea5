/*
 * Wraps one stop record read from JSON so it can be passed wherever IStop is expected. Gson fills
 * the eight private fields by their annotated keys, and the IStop methods map them onto the
 * interface: getDetails gives the suburb, getMode the route type and getId the stop id as text.
 * The interface's service methods carry no service data on this type. Lookups return null, the
 * completeness check returns false and setServices discards its argument. equals, hashCode and
 * toString cover all eight fields.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.List;

public class V3ResultStop implements IStop {

    @SerializedName("stop_distance")
    private Float stopDistance = null;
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
    /**
     * stopSequence and stopDistance are reachable only through their own getters; no IStop method
     * reads them.
     */
    @SerializedName("stop_sequence")
    private Integer stopSequence = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a subclass instance is never equal to a V3ResultStop.
        if (null == o || V3ResultStop.class != o.getClass()) return false;

        final V3ResultStop that = (V3ResultStop)o;

        // Null-safe, field-by-field match over all eight fields. Because stopDistance is included,
        // the same stop returned at two different distances compares unequal, and so does a stop
        // whose stopSequence differs.
        return !(stopDistance == null ? that.stopDistance != null : !stopDistance.equals(that.stopDistance))
               && !(stopSuburb == null ? that.stopSuburb != null : !stopSuburb.equals(that.stopSuburb))
               && !(stopName == null ? that.stopName != null : !stopName.equals(that.stopName))
               && !(stopId == null ? that.stopId != null : !stopId.equals(that.stopId))
               && !(routeType == null ? that.routeType != null : !routeType.equals(that.routeType))
               && !(stopLatitude == null ? that.stopLatitude != null : !stopLatitude.equals(that.stopLatitude))
               && !(stopLongitude == null ? that.stopLongitude != null : !stopLongitude.equals(that.stopLongitude))
               && !(stopSequence == null ? that.stopSequence != null : !stopSequence.equals(that.stopSequence));
    }

    /**
     * Returns null for any runId, so callers must handle a null StopService coming from this type.
     */
    @Override
    public StopService findServiceByRunId(String runId) {
        return null;
    }

    @Override
    public String getDetails() {
        return stopSuburb;
    }

    /**
     * Requires stopId to be set, because calling toString on a null Integer throws
     * NullPointerException. An id of 1234 comes back as the string 1234.
     */
    @Override
    public String getId() {
        return stopId.toString();
    }

    /**
     * Auto-unboxes the Float and widens it to double, which throws NullPointerException when
     * latitude was never set. Widening keeps the float's exact value, so more digits may show than
     * in the JSON text; getLongitude below behaves the same way.
     */
    @Override
    public double getLatitude() {
        return stopLatitude;
    }

    @Override
    public double getLongitude() {
        return stopLongitude;
    }

    /**
     * Unboxes routeType into an int, so it throws NullPointerException if route_type was absent
     * from the JSON.
     */
    @Override
    public int getMode() {
        return routeType;
    }

    @Override
    public String getName() {
        return stopName;
    }

    public Integer getRouteType() {
        return routeType;
    }

    /**
     * Returns null rather than an empty list, so callers that iterate the result must check for
     * null first.
     */
    @Override
    public List<StopService> getServices() {
        return null;
    }

    public Float getStopDistance() {
        return stopDistance;
    }

    public Integer getStopId() {
        return stopId;
    }

    public Float getStopLatitude() {
        return stopLatitude;
    }

    public Float getStopLongitude() {
        return stopLongitude;
    }

    public String getStopName() {
        return stopName;
    }

    public Integer getStopSequence() {
        return stopSequence;
    }

    public String getStopSuburb() {
        return stopSuburb;
    }

    /**
     * Returns false regardless of fromTimetable.
     */
    @Override
    public boolean hasCompleteServices(boolean fromTimetable) {
        return false;
    }

    /**
     * Follows the same 527-then-times-31 scheme as the other result classes. The fields are folded
     * in the order equals checks them, with null adding 0.
     */
    @Override
    public int hashCode() {
        int result = 527 + (stopDistance == null ? 0 : stopDistance.hashCode());
        result = 31 * result + (stopSuburb == null ? 0 : stopSuburb.hashCode());
        result = 31 * result + (stopName == null ? 0 : stopName.hashCode());
        result = 31 * result + (stopId == null ? 0 : stopId.hashCode());
        result = 31 * result + (routeType == null ? 0 : routeType.hashCode());
        result = 31 * result + (stopLatitude == null ? 0 : stopLatitude.hashCode());
        result = 31 * result + (stopLongitude == null ? 0 : stopLongitude.hashCode());
        result = 31 * result + (stopSequence == null ? 0 : stopSequence.hashCode());
        return result;
    }

    public void setRouteType(final Integer routeType) {
        this.routeType = routeType;
    }

    /**
     * Discards the list passed in, so getServices still returns null afterwards.
     */
    @Override
    public void setServices(List<StopService> _services) {

    }

    public void setStopDistance(final Float stopDistance) {
        this.stopDistance = stopDistance;
    }

    public void setStopId(final Integer stopId) {
        this.stopId = stopId;
    }

    public void setStopLatitude(final Float stopLatitude) {
        this.stopLatitude = stopLatitude;
    }

    public void setStopLongitude(final Float stopLongitude) {
        this.stopLongitude = stopLongitude;
    }

    public void setStopName(final String stopName) {
        this.stopName = stopName;
    }

    public void setStopSequence(final Integer stopSequence) {
        this.stopSequence = stopSequence;
    }

    public void setStopSuburb(final String stopSuburb) {
        this.stopSuburb = stopSuburb;
    }

    /**
     * Prints each field on its own indented line, and a null field shows as the text null instead
     * of throwing.
     */
    @Override
    public String toString() {
        return "class V3ResultStop {\n" +
               "  stopDistance: " + stopDistance + "\n" +
               "  stopSuburb: " + stopSuburb + "\n" +
               "  stopName: " + stopName + "\n" +
               "  stopId: " + stopId + "\n" +
               "  routeType: " + routeType + "\n" +
               "  stopLatitude: " + stopLatitude + "\n" +
               "  stopLongitude: " + stopLongitude + "\n" +
               "  stopSequence: " + stopSequence + "\n" +
               "}\n";
    }


}
