/*
 * Describes one route named in a disruption, filled by Gson from snake_case keys. V3Disruption
 * uses three of its fields for different purposes. routeId answers concernsRoute for a direction,
 * routeNumber feeds getConcernedRoutes, and direction supplies the single-route service time.
 * Equality and hashing include every field, recursing into the nested direction.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3DisruptionRoute {
    /**
     * Holds the integer code as received, with no mapping or range check here.
     */
    @SerializedName("route_type")
    private Integer routeType = null;

    /**
     * Boxed, so it stays null when the key is absent. concernsRoute(DtoDirection) compares it with
     * ==.
     */
    @SerializedName("route_id")
    private Integer routeId = null;

    @SerializedName("route_name")
    private String routeName = null;

    /**
     * Treated as text rather than a number. getConcernedRoutes keeps it only when it has at least
     * three characters, so "12" is dropped while "012" or "401" is kept.
     */
    @SerializedName("route_number")
    private String routeNumber = null;

    @SerializedName("route_gtfs_id")
    private String routeGtfsId = null;

    /**
     * May be null. V3Disruption.getServiceTime checks for null before reading the service time.
     */
    @SerializedName("direction")
    private V3DisruptionDirection direction = null;

    
    /**
     * The route type.
     * @return routeType
     **/
    
    public Integer getRouteType() {
        return routeType;
    }

    
    /**
     * The route ID.
     * @return routeId
     **/
    
    public Integer getRouteId() {
        return routeId;
    }

    
    /**
     * The route name.
     * @return routeName
     **/
    
    public String getRouteName() {
        return routeName;
    }

    
    /**
     * The route number.
     * @return routeNumber
     **/
    
    public String getRouteNumber() {
        return routeNumber;
    }

    
    /**
     * The route GTFS ID.
     * @return routeGtfsId
     **/
    
    public String getRouteGtfsId() {
        return routeGtfsId;
    }

    
    /**
     * Get direction
     * @return direction
     **/
    
    public V3DisruptionDirection getDirection() {
        return direction;
    }

    public void setRouteType(Integer routeType) {
        this.routeType = routeType;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNumber(String routeNumber) {
        this.routeNumber = routeNumber;
    }

    public void setRouteGtfsId(String routeGtfsId) {
        this.routeGtfsId = routeGtfsId;
    }

    public void setDirection(V3DisruptionDirection direction) {
        this.direction = direction;
    }

    /**
     * Compares all six fields, and the direction through V3DisruptionDirection.equals. Routes with
     * the same id but different names or directions are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        V3DisruptionRoute v3DisruptionRoute = (V3DisruptionRoute) o;

        if (routeType == null ? v3DisruptionRoute.routeType != null : !routeType.equals(v3DisruptionRoute.routeType))
            return false;
        if (routeId == null ? v3DisruptionRoute.routeId != null : !routeId.equals(v3DisruptionRoute.routeId))
            return false;
        if (routeName == null ? v3DisruptionRoute.routeName != null : !routeName.equals(v3DisruptionRoute.routeName))
            return false;
        if (routeNumber == null ? v3DisruptionRoute.routeNumber != null : !routeNumber.equals(v3DisruptionRoute.routeNumber))
            return false;
        if (routeGtfsId == null ? v3DisruptionRoute.routeGtfsId != null : !routeGtfsId.equals(v3DisruptionRoute.routeGtfsId))
            return false;
        return direction == null ? v3DisruptionRoute.direction == null : direction.equals(v3DisruptionRoute.direction);
    }

    @Override
    public int hashCode() {
        // Includes the nested direction's hash, so changing any direction field after insertion
        // into a hash-based collection changes this route's hash too.
        int result = 17;
        result = 31 * result + (routeType == null ? 0 : routeType.hashCode());
        result = 31 * result + (routeId == null ? 0 : routeId.hashCode());
        result = 31 * result + (routeName == null ? 0 : routeName.hashCode());
        result = 31 * result + (routeNumber == null ? 0 : routeNumber.hashCode());
        result = 31 * result + (routeGtfsId == null ? 0 : routeGtfsId.hashCode());
        result = 31 * result + (direction == null ? 0 : direction.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        // The direction line embeds the nested object's multi-line toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class V3DisruptionRoute {\n");
        
        sb.append("  routeType: ").append(routeType).append("\n");
        sb.append("  routeId: ").append(routeId).append("\n");
        sb.append("  routeName: ").append(routeName).append("\n");
        sb.append("  routeNumber: ").append(routeNumber).append("\n");
        sb.append("  routeGtfsId: ").append(routeGtfsId).append("\n");
        sb.append("  direction: ").append(direction).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
