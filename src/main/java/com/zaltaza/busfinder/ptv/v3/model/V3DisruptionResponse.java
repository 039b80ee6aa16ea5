/*
 * Wraps a response carrying a single disruption and a status, both filled by Gson. Equality,
 * hashing and toString delegate to those two objects.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3DisruptionResponse {
    @SerializedName("disruption")
    private V3Disruption disruption = null;

    @SerializedName("status")
    private V3Status status = null;

    
    /**
     * Get disruption
     * @return disruption
     **/
    
    public V3Disruption getDisruption() {
        return disruption;
    }

    
    /**
     * Get status
     * @return status
     **/
    
    public V3Status getStatus() {
        return status;
    }

    public void setDisruption(V3Disruption disruption) {
        this.disruption = disruption;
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

        V3DisruptionResponse v3DisruptionResponse = (V3DisruptionResponse) o;

        // Relies on V3Disruption.equals, which ignores stops, so responses differing only in stops
        // are equal.
        if (disruption == null ? v3DisruptionResponse.disruption != null : !disruption.equals(v3DisruptionResponse.disruption))
            return false;
        return status == null ? v3DisruptionResponse.status == null : status.equals(v3DisruptionResponse.status);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses V3Disruption.hashCode, which also leaves out stops, keeping hashing in step with
        // equals.
        result = 31 * result + (disruption == null ? 0 : disruption.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class V3DisruptionResponse {\n");
        
        // The disruption's own multi-line toString is embedded as is, so its lines are not
        // indented further.
        sb.append("  disruption: ").append(disruption).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
