package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Parameters for a departures request for all routes at a stop. Every field may be null,
 * which leaves that value unset.
 */
public class V3DeparturesBroadParameters {

    @SerializedName("platform_numbers")
    private List<Integer> platformNumbers = null;

    @SerializedName("direction_id")
    private Integer directionId = null;

    @SerializedName("look_backwards")
    private Boolean lookBackwards = null;

    @SerializedName("gtfs")
    private Boolean gtfs = null;

    @SerializedName("date_utc")
    private Date dateUtc = null;

    @SerializedName("max_results")
    private Integer maxResults = null;

    @SerializedName("include_cancelled")
    private Boolean includeCancelled = null;

    @SerializedName("expand")
    private List<String> expand = null;

    public List<Integer> getPlatformNumbers() {
        return platformNumbers;
    }

    public void setPlatformNumbers(List<Integer> platformNumbers) {
        this.platformNumbers = platformNumbers;
    }

    public Integer getDirectionId() {
        return directionId;
    }

    public void setDirectionId(Integer directionId) {
        this.directionId = directionId;
    }

    public Boolean getLookBackwards() {
        return lookBackwards;
    }

    public void setLookBackwards(Boolean lookBackwards) {
        this.lookBackwards = lookBackwards;
    }

    public Boolean getGtfs() {
        return gtfs;
    }

    public void setGtfs(Boolean gtfs) {
        this.gtfs = gtfs;
    }

    public Date getDateUtc() {
        return dateUtc;
    }

    public void setDateUtc(Date dateUtc) {
        this.dateUtc = dateUtc;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    public Boolean getIncludeCancelled() {
        return includeCancelled;
    }

    public void setIncludeCancelled(Boolean includeCancelled) {
        this.includeCancelled = includeCancelled;
    }

    public List<String> getExpand() {
        return expand;
    }

    public void setExpand(List<String> expand) {
        this.expand = expand;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || V3DeparturesBroadParameters.class != o.getClass()) return false;
        V3DeparturesBroadParameters v3DeparturesBroadParameters = (V3DeparturesBroadParameters) o;
        return (platformNumbers == null ? v3DeparturesBroadParameters.platformNumbers == null : platformNumbers.equals(v3DeparturesBroadParameters.platformNumbers))
               && (directionId == null ? v3DeparturesBroadParameters.directionId == null : directionId.equals(v3DeparturesBroadParameters.directionId))
               && (lookBackwards == null ? v3DeparturesBroadParameters.lookBackwards == null : lookBackwards.equals(v3DeparturesBroadParameters.lookBackwards))
               && (gtfs == null ? v3DeparturesBroadParameters.gtfs == null : gtfs.equals(v3DeparturesBroadParameters.gtfs))
               && (dateUtc == null ? v3DeparturesBroadParameters.dateUtc == null : dateUtc.equals(v3DeparturesBroadParameters.dateUtc))
               && (maxResults == null ? v3DeparturesBroadParameters.maxResults == null : maxResults.equals(v3DeparturesBroadParameters.maxResults))
               && (includeCancelled == null ? v3DeparturesBroadParameters.includeCancelled == null : includeCancelled.equals(v3DeparturesBroadParameters.includeCancelled))
               && (expand == null ? v3DeparturesBroadParameters.expand == null : expand.equals(v3DeparturesBroadParameters.expand));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (platformNumbers == null ? 0 : platformNumbers.hashCode());
        result = 31 * result + (directionId == null ? 0 : directionId.hashCode());
        result = 31 * result + (lookBackwards == null ? 0 : lookBackwards.hashCode());
        result = 31 * result + (gtfs == null ? 0 : gtfs.hashCode());
        result = 31 * result + (dateUtc == null ? 0 : dateUtc.hashCode());
        result = 31 * result + (maxResults == null ? 0 : maxResults.hashCode());
        result = 31 * result + (includeCancelled == null ? 0 : includeCancelled.hashCode());
        result = 31 * result + (expand == null ? 0 : expand.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "class V3DeparturesBroadParameters {\n" +
               "  platformNumbers: " + platformNumbers + "\n" +
               "  directionId: " + directionId + "\n" +
               "  lookBackwards: " + lookBackwards + "\n" +
               "  gtfs: " + gtfs + "\n" +
               "  dateUtc: " + dateUtc + "\n" +
               "  maxResults: " + maxResults + "\n" +
               "  includeCancelled: " + includeCancelled + "\n" +
               "  expand: " + expand + "\n" +
               "}\n";
    }
}
