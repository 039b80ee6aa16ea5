/*
 * Records a stop affected by a disruption, an integer id and a name, set only through Gson since
 * there are no setters. V3Disruption.concernsStop compares the decimal text of stopId with a
 * stop's string id. Equality and hashing use both fields.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3DisruptionStop {
    /**
     * Boxed and null when the key is missing. concernsStop calls toString on it directly.
     */
    @SerializedName("stop_id")
    private Integer stopId = null;

    @SerializedName("stop_name")
    private String stopName = null;

    
    /**
     * The stop ID.
     * @return stopId
     **/
    
    public Integer getStopId() {
        return stopId;
    }

    
    /**
     * The stop name.
     * @return stopName
     **/
    
    public String getStopName() {
        return stopName;
    }


    /**
     * Both id and name must match, so the same id with different names gives unequal stops.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        V3DisruptionStop v3DisruptionStop = (V3DisruptionStop) o;

        if (stopId == null ? v3DisruptionStop.stopId != null : !stopId.equals(v3DisruptionStop.stopId))
            return false;
        return stopName == null ? v3DisruptionStop.stopName == null : stopName.equals(v3DisruptionStop.stopName);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null contributing 0.
        int result = 17;
        result = 31 * result + (stopId == null ? 0 : stopId.hashCode());
        result = 31 * result + (stopName == null ? 0 : stopName.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class V3DisruptionStop {\n");
        
        sb.append("  stopId: ").append(stopId).append("\n");
        sb.append("  stopName: ").append(stopName).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
