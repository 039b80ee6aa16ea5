/*
 * Describes the direction of a route affected by a disruption, filled by Gson from snake_case
 * keys. V3Disruption.getServiceTime reads serviceTime through the single attached
 * V3DisruptionRoute. Equality, hashing and toString cover all four fields.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3DisruptionDirection {
    /**
     * Comes from its own JSON key and is kept separately from directionId. Neither is derived from
     * the other here.
     */
    @SerializedName("route_direction_id")
    private Integer routeDirectionId = null;

    @SerializedName("direction_id")
    private Integer directionId = null;

    @SerializedName("direction_name")
    private String directionName = null;

    /**
     * Kept as the raw string received. Nothing in these files parses it or checks its format.
     */
    @SerializedName("service_time")
    private String serviceTime = null;

    
    /**
     * The route direction ID.
     * @return routeDirectionId
     **/
    
    public Integer getRouteDirectionId() {
        return routeDirectionId;
    }

    
    /**
     * The direction ID.
     * @return directionId
     **/
    
    public Integer getDirectionId() {
        return directionId;
    }

    
    /**
     * The direction name.
     * @return directionName
     **/
    
    public String getDirectionName() {
        return directionName;
    }

    
    /**
     * The disruption service time.
     * @return serviceTime
     **/
    
    public String getServiceTime() {
        return serviceTime;
    }

    public void setRouteDirectionId(Integer routeDirectionId) {
        this.routeDirectionId = routeDirectionId;
    }

    public void setDirectionId(Integer directionId) {
        this.directionId = directionId;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Every field takes part, with two nulls counted as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        V3DisruptionDirection v3DisruptionDirection = (V3DisruptionDirection) o;

        if (routeDirectionId == null ? v3DisruptionDirection.routeDirectionId != null : !routeDirectionId.equals(v3DisruptionDirection.routeDirectionId))
            return false;
        if (directionId == null ? v3DisruptionDirection.directionId != null : !directionId.equals(v3DisruptionDirection.directionId))
            return false;
        if (directionName == null ? v3DisruptionDirection.directionName != null : !directionName.equals(v3DisruptionDirection.directionName))
            return false;
        return serviceTime == null ? v3DisruptionDirection.serviceTime == null : serviceTime.equals(v3DisruptionDirection.serviceTime);
    }

    @Override
    public int hashCode() {
        // Mixes all four fields with the 17/31 scheme used across these models, consistent with
        // equals.
        int result = 17;
        result = 31 * result + (routeDirectionId == null ? 0 : routeDirectionId.hashCode());
        result = 31 * result + (directionId == null ? 0 : directionId.hashCode());
        result = 31 * result + (directionName == null ? 0 : directionName.hashCode());
        result = 31 * result + (serviceTime == null ? 0 : serviceTime.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        // Printed with two-space indents; the text appears nested inside
        // V3DisruptionRoute.toString when a route holds this direction.
        StringBuilder sb = new StringBuilder();
        sb.append("class V3DisruptionDirection {\n");
        
        sb.append("  routeDirectionId: ").append(routeDirectionId).append("\n");
        sb.append("  directionId: ").append(directionId).append("\n");
        sb.append("  directionName: ").append(directionName).append("\n");
        sb.append("  serviceTime: ").append(serviceTime).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
