/*
 * Wraps a response body holding a list of directions and a status object, both filled by Gson from
 * the "directions" and "status" keys. Equality, hashing and toString are built from these two
 * fields alone.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3DirectionsResponse {
    @SerializedName("directions")
    private List<V3Direction> directions = null;

    @SerializedName("status")
    private V3Status status = null;

    
    /**
     * Get directions
     * @return directions
     **/
    
    public List<V3Direction> getDirections() {
        return directions;
    }

    
    /**
     * Get status
     * @return status
     **/
    
    public V3Status getStatus() {
        return status;
    }

    public void setDirections(List<V3Direction> directions) {
        this.directions = directions;
    }

    public void setStatus(V3Status status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        V3DirectionsResponse v3DirectionsResponse = (V3DirectionsResponse) o;

        // List.equals compares element by element in order using V3Direction.equals. The same
        // directions in a different order therefore make the responses unequal.
        if (directions == null ? v3DirectionsResponse.directions != null : !directions.equals(v3DirectionsResponse.directions))
            return false;
        return status == null ? v3DirectionsResponse.status == null : status.equals(v3DirectionsResponse.status);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses List.hashCode, which depends on element order, matching the order-sensitive equals.
        result = 31 * result + (directions == null ? 0 : directions.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class V3DirectionsResponse {\n");
        
        // Appending the list calls each V3Direction.toString, so every direction spreads over two
        // lines inside the brackets.
        sb.append("  directions: ").append(directions).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
