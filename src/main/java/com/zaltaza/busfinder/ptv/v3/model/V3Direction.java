/*
 * Holds one route direction as Gson reads it from JSON, each field bound to the snake_case key in
 * its @SerializedName annotation. The description has a getter but no setter, so only
 * deserialization or reflection fills it. Equality and hashing use the direction id, name, route
 * id and route type and leave the description out. toString prints the name and the description on
 * two lines.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3Direction {
    /**
     * Has no explicit initializer, but as an object field it still starts as null when Gson finds
     * no matching key.
     */
    @SerializedName("route_direction_description")
    private String routeDirectionDescription;

    @SerializedName("direction_id")
    private Integer directionId = null;

    @SerializedName("direction_name")
    private String directionName = null;

    @SerializedName("route_id")
    private Integer routeId = null;

    @SerializedName("route_type")
    private Integer routeType = null;

    
    /**
     * The direction ID.
     * @return directionId
     **/
    
    public Integer getDirectionId() {
        return directionId;
    }

    
    /**
     * Name of this direction; can be null
     * @return directionName
     **/
    
    public String getDirectionName() {
        return directionName;
    }

    public String getRouteDirectionDescription() {
        return routeDirectionDescription;
    }
    
    /**
     * The route ID.
     * @return routeId
     **/
    
    public Integer getRouteId() {
        return routeId;
    }

    
    /**
     * The route type.
     * @return routeType
     **/
    
    public Integer getRouteType() {
        return routeType;
    }

    public void setDirectionId(Integer directionId) {
        this.directionId = directionId;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public void setRouteType(Integer routeType) {
        this.routeType = routeType;
    }

    /**
     * Two directions that differ only in routeDirectionDescription count as equal, because that
     * field is never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        V3Direction v3Direction = (V3Direction) o;

        // Each null-safe check treats two nulls as equal and a null against a value as unequal.
        if (directionId == null ? v3Direction.directionId != null : !directionId.equals(v3Direction.directionId))
            return false;
        if (directionName == null ? v3Direction.directionName != null : !directionName.equals(v3Direction.directionName))
            return false;
        if (routeId == null ? v3Direction.routeId != null : !routeId.equals(v3Direction.routeId))
            return false;
        return routeType == null ? v3Direction.routeType == null : routeType.equals(v3Direction.routeType);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, starting from 17 and multiplying by 31 per
        // field, with null adding 0. This keeps equal objects on equal hashes.
        int result = 17;
        result = 31 * result + (directionId == null ? 0 : directionId.hashCode());
        result = 31 * result + (directionName == null ? 0 : directionName.hashCode());
        result = 31 * result + (routeId == null ? 0 : routeId.hashCode());
        result = 31 * result + (routeType == null ? 0 : routeType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation renders a missing name or description as the text "null" rather
        // than throwing.
        return directionName+"\n"+routeDirectionDescription;
    }
}
