/*
 * Holds a Gson-decoded reply made of a list of V3StopGeosearch entries and a status object, both
 * null when absent from the JSON. Equality, hashing and printing cover both fields and handle null
 * on either side.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3StopsByDistanceResponse {

    /**
     * The list keeps the order of the JSON array, and equals compares element by element in that
     * order, so the same stops in another order make the responses unequal.
     */
    @SerializedName("stops")
    private List<V3StopGeosearch> stops = null;

    @SerializedName("status")
    private V3Status status = null;

    /**
     * Get stops
     *
     * @return stops
     */
    public List<V3StopGeosearch> getStops() {
        return stops;
    }

    public void setStops(List<V3StopGeosearch> stops) {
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
        V3StopsByDistanceResponse v3StopsByDistanceResponse = (V3StopsByDistanceResponse) o;
        return (this.stops == null ? v3StopsByDistanceResponse.stops == null : this.stops
                .equals(v3StopsByDistanceResponse.stops)) && (this.status == null ? v3StopsByDistanceResponse.status == null : this.status
                .equals(v3StopsByDistanceResponse.status));
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 31 * (31 * 17) = 16337. An empty list hashes to 1,
        // giving 31 * 528 = 16368, so an empty list and a null list hash differently.
        int result = 17;
        result = 31 * result + (stops == null ? 0 : stops.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {

        String sb = "class V3StopsByDistanceResponse {\n" +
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
