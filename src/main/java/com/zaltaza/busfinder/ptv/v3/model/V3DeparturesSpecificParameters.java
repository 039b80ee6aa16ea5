package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Parameters for a departures request for one route at a stop. Every field may be null,
 * which leaves that value unset.
 */
public class V3DeparturesSpecificParameters {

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
        if (o == null || V3DeparturesSpecificParameters.class != o.getClass()) return false;
        V3DeparturesSpecificParameters v3DeparturesSpecificParameters = (V3DeparturesSpecificParameters) o;
        return (directionId == null ? v3DeparturesSpecificParameters.directionId == null : directionId.equals(v3DeparturesSpecificParameters.directionId))
               && (lookBackwards == null ? v3DeparturesSpecificParameters.lookBackwards == null : lookBackwards.equals(v3DeparturesSpecificParameters.lookBackwards))
               && (gtfs == null ? v3DeparturesSpecificParameters.gtfs == null : gtfs.equals(v3DeparturesSpecificParameters.gtfs))
               && (dateUtc == null ? v3DeparturesSpecificParameters.dateUtc == null : dateUtc.equals(v3DeparturesSpecificParameters.dateUtc))
               && (maxResults == null ? v3DeparturesSpecificParameters.maxResults == null : maxResults.equals(v3DeparturesSpecificParameters.maxResults))
               && (includeCancelled == null ? v3DeparturesSpecificParameters.includeCancelled == null : includeCancelled.equals(v3DeparturesSpecificParameters.includeCancelled))
               && (expand == null ? v3DeparturesSpecificParameters.expand == null : expand.equals(v3DeparturesSpecificParameters.expand));
    }

    @Override
    public int hashCode() {
        int result = 17;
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
        return "class V3DeparturesSpecificParameters {\n" +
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
