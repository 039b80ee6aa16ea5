/*
 * Holds one Gson-decoded reply that carries a stop's details and a status object, and each one
 * stays null when its JSON key is absent. Equality and hashing cover both fields and count two
 * nulls as equal, and toString prints each field on its own labelled line.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3StopResponse {

    /**
     * Gson maps the JSON key "stop" to this field through the annotation, so renaming the field
     * does not change the name read from the JSON.
     */
    @SerializedName("stop")
    private V3StopDetails stop = null;

    @SerializedName("status")
    private V3Status status = null;

    /**
     * Get stop
     *
     * @return stop
     */
    public V3StopDetails getStop() {
        return stop;
    }

    public void setStop(V3StopDetails stop) {
        this.stop = stop;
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
        V3StopResponse v3StopResponse = (V3StopResponse) o;
        return (this.stop == null ? v3StopResponse.stop == null : this.stop
                .equals(v3StopResponse.stop)) && (this.status == null ? v3StopResponse.status == null : this.status
                .equals(v3StopResponse.status));
    }

    @Override
    public int hashCode() {
        // With both fields null the result is 31 * (31 * 17) = 16337; each non-null field adds its
        // own hash code at its position.
        int result = 17;
        result = 31 * result + (stop == null ? 0 : stop.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {

        // String concatenation prints a null field as the text "null".
        String sb = "class V3StopResponse {\n" +
                "  stop: " +
                stop +
                "\n" +
                "  status: " +
                status +
                "\n" +
                "}\n";
        return sb;
    }
}
