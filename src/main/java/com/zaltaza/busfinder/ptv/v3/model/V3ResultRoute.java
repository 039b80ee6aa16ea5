/*
 * Holds one route record read from JSON: Gson binds the five private fields to the keys named in
 * their annotations, and getters and setters expose them without checks. equals, hashCode and
 * toString cover the same five fields in the same order, so a new field needs adding to all three.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3ResultRoute {

    @SerializedName("route_name")
    private String routeName = null;
    @SerializedName("route_number")
    private String routeNumber = null;
    @SerializedName("route_type")
    private Integer routeType = null;
    @SerializedName("route_id")
    private Integer routeId = null;
    @SerializedName("route_gtfs_id")
    private String routeGtfsId = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a subclass instance is never equal to a V3ResultRoute.
        if (null == o || V3ResultRoute.class != o.getClass()) return false;

        final V3ResultRoute that = (V3ResultRoute)o;

        // A pair of fields matches when both are null or when equals holds. routeNumber is a
        // String, so the comparison is on text and 01 differs from 1.
        return !(routeName == null ? that.routeName != null : !routeName.equals(that.routeName))
               && !(routeNumber == null ? that.routeNumber != null : !routeNumber.equals(that.routeNumber))
               && !(routeType == null ? that.routeType != null : !routeType.equals(that.routeType))
               && !(routeId == null ? that.routeId != null : !routeId.equals(that.routeId))
               && !(routeGtfsId == null ? that.routeGtfsId != null : !routeGtfsId.equals(that.routeGtfsId));
    }

    public String getRouteGtfsId() {
        return routeGtfsId;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteNumber() {
        return routeNumber;
    }

    public Integer getRouteType() {
        return routeType;
    }

    /**
     * Same 527-then-times-31 scheme as equals' field order, with null adding 0. With only routeId
     * set to 5, the value runs 527, 16337, 506447, then 506447 times 31 plus 5 gives 15699862; the
     * null routeGtfsId then leaves 15699862 times 31, which is 486695722.
     */
    @Override
    public int hashCode() {
        int result = 527 + (routeName == null ? 0 : routeName.hashCode());
        result = 31 * result + (routeNumber == null ? 0 : routeNumber.hashCode());
        result = 31 * result + (routeType == null ? 0 : routeType.hashCode());
        result = 31 * result + (routeId == null ? 0 : routeId.hashCode());
        result = 31 * result + (routeGtfsId == null ? 0 : routeGtfsId.hashCode());
        return result;
    }

    public void setRouteGtfsId(final String routeGtfsId) {
        this.routeGtfsId = routeGtfsId;
    }

    public void setRouteId(final Integer routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(final String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNumber(final String routeNumber) {
        this.routeNumber = routeNumber;
    }

    public void setRouteType(final Integer routeType) {
        this.routeType = routeType;
    }

    @Override
    public String toString() {
        return "class V3ResultRoute {\n" +
               "  routeName: " + routeName + "\n" +
               "  routeNumber: " + routeNumber + "\n" +
               "  routeType: " + routeType + "\n" +
               "  routeId: " + routeId + "\n" +
               "  routeGtfsId: " + routeGtfsId + "\n" +
               "}\n";
    }
}
