/*
 * Holds the optional settings for a route departures request in boxed fields, which Gson maps to
 * the snake_case JSON keys named in each @SerializedName; null stands for a value that was never
 * set. The setters fill it, and equals, hashCode and toString all walk the same five fields in the
 * same order.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class V3RouteDeparturesSpecificParameters
{
  @SerializedName("look_backwards")
  private Boolean lookBackwards = null;

  @SerializedName("date_utc")
  private Date dateUtc = null;

  @SerializedName("max_results")
  private Integer maxResults = null;

  @SerializedName("include_cancelled")
  private Boolean includeCancelled = null;

  @SerializedName("expand")
  private List<ExpandEnum> expand = null;

  @Override
  public boolean equals(java.lang.Object o)
  {
    if (this == o)
      return true;
    // The exact-class test means an instance of any subclass is never equal to this class, which
    // keeps equals symmetric.
    if (o == null || V3RouteDeparturesSpecificParameters.class != o.getClass())
      return false;
    V3RouteDeparturesSpecificParameters v3RouteDeparturesSpecificParameters = (V3RouteDeparturesSpecificParameters) o;
    // Each field is compared null-safely: two nulls match, and a null does not match a set value.
    // Dates match on their millisecond value, and expand lists match only with equal entries in
    // the same order, so [Stop, Route] differs from [Route, Stop].
    return (lookBackwards != null ? lookBackwards.equals(v3RouteDeparturesSpecificParameters.lookBackwards) : v3RouteDeparturesSpecificParameters.lookBackwards == null)
           && (dateUtc != null ? dateUtc.equals(v3RouteDeparturesSpecificParameters.dateUtc) : v3RouteDeparturesSpecificParameters.dateUtc == null)
           && (maxResults != null ? maxResults.equals(v3RouteDeparturesSpecificParameters.maxResults) : v3RouteDeparturesSpecificParameters.maxResults == null)
           && (includeCancelled != null ? includeCancelled.equals(v3RouteDeparturesSpecificParameters.includeCancelled) : v3RouteDeparturesSpecificParameters.includeCancelled == null)
           && (expand != null ? expand.equals(v3RouteDeparturesSpecificParameters.expand) : v3RouteDeparturesSpecificParameters.expand == null);
  }

  public Date getDateUtc()
  {
    return dateUtc;
  }

  /**
   * Returns the stored list itself, so a caller that changes it also changes this object's equals
   * and hashCode results.
   */
  public List<ExpandEnum> getExpand()
  {
    return expand;
  }

  public Boolean getIncludeCancelled()
  {
    return includeCancelled;
  }

  public Boolean getLookBackwards()
  {
    return lookBackwards;
  }

  public Integer getMaxResults()
  {
    return maxResults;
  }

  @Override
  public int hashCode()
  {
    int result = 17;

    // Fields are folded in the order equals checks them, and a null adds 0, so with every field
    // null the result is 17*31^5 = 486695567.
    result = 31 * result + (lookBackwards == null ? 0 : lookBackwards.hashCode());
    result = 31 * result + (dateUtc == null ? 0 : dateUtc.hashCode());
    result = 31 * result + (maxResults == null ? 0 : maxResults.hashCode());
    result = 31 * result + (includeCancelled == null ? 0 : includeCancelled.hashCode());
    result = 31 * result + (expand == null ? 0 : expand.hashCode());

    return result;
  }

  public void setDateUtc(Date dateUtc)
  {
    this.dateUtc = dateUtc;
  }

  public void setExpand(List<ExpandEnum> expand)
  {
    this.expand = expand;
  }

  public void setIncludeCancelled(Boolean includeCancelled)
  {
    this.includeCancelled = includeCancelled;
  }

  public void setLookBackwards(Boolean lookBackwards)
  {
    this.lookBackwards = lookBackwards;
  }

  public void setMaxResults(Integer maxResults)
  {
    this.maxResults = maxResults;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3RouteDeparturesSpecificParameters {\n");

    sb.append("  lookBackwards: ").append(this.lookBackwards).append("\n");
    sb.append("  dateUtc: ").append(this.dateUtc).append("\n");
    sb.append("  maxResults: ").append(this.maxResults).append("\n");
    sb.append("  includeCancelled: ").append(this.includeCancelled).append("\n");
    sb.append("  expand: ").append(this.expand).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Values for expand
   */
  public enum ExpandEnum
  {
    All, Stop, Route, Run, Direction, Disruption
  }
}
