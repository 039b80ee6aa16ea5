/*
 * Holds a Gson-decoded reply made of a list of V3StopOnRoute entries and a status object, and
 * either one stays null when its key is missing. Equality and hashing compare both fields by value
 * and treat two nulls as equal.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3StopsOnRouteResponse {

    /**
     * The list keeps the order of the JSON array, and equals is order-sensitive, so the same stops
     * in a different sequence make the responses unequal.
     */
    @SerializedName("stops")
    private List<V3StopOnRoute> stops = null;

    @SerializedName("status")
    private V3Status status = null;

    /**
     * Get stops
     *
     * @return stops
     */
    public List<V3StopOnRoute> getStops() {
        return stops;
    }

    public void setStops(List<V3StopOnRoute> stops) {
        this.stops = stops;
    }

    /**
     * Get status
     *
     * @return status
     */
    public V3Status getStatus() {
        return status;
    }

    public void setStatus(V3Status status) {
        this.status = status;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        V3StopsOnRouteResponse v3StopsOnRouteResponse = (V3StopsOnRouteResponse) o;
        // The ternaries keep equals from calling a method on a null field; null equals only null.
        return (this.stops == null ? v3StopsOnRouteResponse.stops == null : this.stops
                .equals(v3StopsOnRouteResponse.stops)) && (this.status == null ? v3StopsOnRouteResponse.status == null : this.status
                .equals(v3StopsOnRouteResponse.status));
    }

    @Override
    public int hashCode() {
        // With both fields null this yields 16337 (17 * 31 * 31), and an empty stop list instead
        // gives 16368, because an empty list hashes to 1.
        int result = 17;
        result = 31 * result + (stops == null ? 0 : stops.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {

        // A null list or status appears as the text "null" in the output.
        String sb = "class V3StopsOnRouteResponse {\n" +
                "  stops: " +
                stops +
                "\n" +
                "  status: " +
                status +
                "\n" +
                "}\n";
        return sb;
    }
}
