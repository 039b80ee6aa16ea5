/*
 * Models one service disruption, filled either by Gson from the JSON keys or by
 * fromDisruptionNotification from a notification. Route queries go through getConcernedRoutes,
 * which merges route numbers found by a shared pattern in the title with the numbers of the
 * attached routes. concernsRoute(String) and concernsAnyRoute both test against that merged list.
 * isStopClosed combines the date window, a fixed set of disruption types and the stop list.
 * getBestDate picks one date from the three date fields for display or ordering.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.ptv.models.DtoDirection;
import com.zaltaza.busfinderapi.models.DisruptionNotification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import routes.CollectionUtils;
import routes.EmptyUtils;

public class V3Disruption {
    /**
     * Filled from JSON, or derived from the title hash when built from a notification.
     */
    @SerializedName("disruption_id")
    private Long disruptionId = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("disruption_status")
    private String disruptionStatus = null;

    @SerializedName("disruption_type")
    private String disruptionType = null;

    @SerializedName("published_on")
    private Date publishedOn = null;

    @SerializedName("last_updated")
    private Date lastUpdated = null;

    @SerializedName("from_date")
    private Date fromDate = null;

    @SerializedName("to_date")
    private Date toDate = null;

    /**
     * Stays null when the JSON has no "routes" key. Readers here check for null before iterating,
     * except the CollectionUtils.any call.
     */
    @SerializedName("routes")
    private List<V3DisruptionRoute> routes = null;

    /**
     * Has no getter or setter and is left out of equals, hashCode and toString. It is read only by
     * concernsStop.
     */
    @SerializedName("stops")
    private List<V3DisruptionStop> stops = null;

    /**
     * Builds a disruption from a notification without routes or stops. Publication and last-update
     * dates both take the notification date, so getBestDate returns that date whenever it is
     * valid.
     */
    public static V3Disruption fromDisruptionNotification(DisruptionNotification notification) {
        V3Disruption disruption = new V3Disruption();
        // The id is the title's String.hashCode widened to long. Two notifications with the same
        // title get the same id, and a negative hash gives a negative id.
        disruption.disruptionId = (long) notification.getTitle().hashCode();
        disruption.title = notification.getTitle();
        disruption.description = notification.getDescription();
        disruption.url = notification.getUrl();
        disruption.publishedOn = notification.getDate();
        disruption.lastUpdated = notification.getDate();
        String type;
        // Calls equals on the provider, so a null provider throws. Only the exact text "Twitter"
        // selects the "Twitter: @author" form.
        if (notification.getProvider().equals("Twitter")) {
            type = "Twitter: @" + notification.getAuthor();
        } else {
            type = notification.getDisruptionType();
        }
        disruption.disruptionType = type;
        return disruption;
    }

    /**
     * The disruption ID.
     *
     * @return disruptionId
     **/

    public Long getDisruptionId() {
        return disruptionId;
    }


    /**
     * Shared by all instances. getConcernedRoutes takes capture group 1 of each match as a route
     * number.
     */
    static Pattern routePattern = EmptyUtils.ROUTE_PATTERN;

    public boolean concernsRoute(DtoDirection dtodirection) {
        // Matches on the numeric route id, not on the route number, so it does not consult the
        // title.
        return CollectionUtils.any(routes, route -> route.getRouteId() == dtodirection.getRoute().getRouteIdInt());
    }

    // Route numbers shorter than three characters never match
    public boolean concernsRoute(String routeNumber) {
        if (routeNumber.length() < 3) return false;
        // Example: "901" is found whether it appears in the title through the pattern or as the
        // number of an attached route.
        List<String> linesMentioned = getConcernedRoutes();
        if (linesMentioned.contains(routeNumber)) return true;
        return false;
    }

    public boolean concernsAnyRoute(List<String> providedRoutes) {
        // Drops null and short entries before matching, so ["12", null, "401"] leaves only
        // ["401"]. An empty or fully filtered list returns false.
        providedRoutes = CollectionUtils.filter(providedRoutes, s -> s != null && s.length() >= 3);
        List<String> linesMentioned = getConcernedRoutes();
        for (String route : providedRoutes) {
            // Returns on the first provided route found in the merged list.
            if (linesMentioned.contains(route)) return true;
        }
        return false;
    }

    /**
     * Returns a new list on each call, ordered with title matches first and then route numbers,
     * without duplicates. A null title returns an empty list at once, so attached routes are then
     * ignored as well.
     */
    public List<String> getConcernedRoutes() {
        List<String> linesMentioned = new ArrayList<>();
        if (title == null) return linesMentioned;
        Matcher m = routePattern.matcher(title);
        while (m.find()) {
            String route = m.group(1);
            // Group 1 may be null when it did not take part in a match, and such matches are
            // skipped.
            if (route != null && !linesMentioned.contains(route)) {
                linesMentioned.add(route);
            }
        }
        if (routes != null) {
            for (V3DisruptionRoute route : routes) {
                // Only route numbers of at least three characters are kept, matching the minimum
                // length that concernsRoute and concernsAnyRoute require.
                if (route.getRouteNumber() != null && route.getRouteNumber().length() >= 3 && !linesMentioned.contains(route.getRouteNumber())) {
                    linesMentioned.add(route.getRouteNumber());
                }
            }
        }
        return linesMentioned;
    }

    public boolean concernsStop(IStop stop) {
        // Compares the decimal text of the integer stop id with the stop's id string. For example,
        // 1234 matches "1234" but not "01234".
        return CollectionUtils.any(stops, v3DisruptionStop -> v3DisruptionStop.getStopId().toString().equals(stop.getId()));
    }

    public String getTitle() {
        return title;
    }

    /**
     * Link to the disruption.
     *
     * @return url
     **/

    public String getUrl() {
        return url;
    }


    /**
     * The description of the disruption.
     *
     * @return description
     **/

    public String getDescription() {
        return description;
    }


    /**
     * The status of the disruption.
     *
     * @return disruptionStatus
     **/

    public String getDisruptionStatus() {
        return disruptionStatus;
    }


    /**
     * The type of the disruption.
     *
     * @return disruptionType
     **/

    public String getDisruptionType() {
        return disruptionType;
    }


    /**
     * The date the disruption was published.
     *
     * @return publishedOn
     **/

    public Date getPublishedOn() {
        return publishedOn;
    }


    /**
     * The date the disruption was last updated.
     *
     * @return lastUpdated
     **/

    public Date getLastUpdated() {
        return lastUpdated;
    }


    /**
     * The start date of the disruption (if provided).
     *
     * @return fromDate
     **/

    public Date getFromDate() {
        return fromDate;
    }


    /**
     * The end date of the disruption (if provided).
     *
     * @return toDate
     **/

    public Date getToDate() {
        return toDate;
    }


    /**
     * Get routes
     *
     * @return routes
     **/

    public List<V3DisruptionRoute> getRoutes() {
        return routes;
    }


    // Last updated date, else the from date if later than publishing, else the published date
    public Date getBestDate() {
        // EmptyUtils.isValid decides which dates count. Example: with last-updated invalid and a
        // from date two days after publishing, the from date is returned. A from date before
        // publishing falls through to the published date.
        if (EmptyUtils.isValid(getLastUpdated())) return getLastUpdated();
        if (EmptyUtils.isValid(getFromDate()) && EmptyUtils.isValid(getPublishedOn()) && getFromDate().after(getPublishedOn()))
            return getFromDate();
        if (EmptyUtils.isValid(getPublishedOn())) return getPublishedOn();
        // Null only when neither the last-updated date nor the published date is valid.
        return null;
    }

    public void setDisruptionId(Long disruptionId) {
        this.disruptionId = disruptionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisruptionStatus(String disruptionStatus) {
        this.disruptionStatus = disruptionStatus;
    }

    public void setDisruptionType(String disruptionType) {
        this.disruptionType = disruptionType;
    }

    public void setPublishedOn(Date publishedOn) {
        this.publishedOn = publishedOn;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setRoutes(List<V3DisruptionRoute> routes) {
        this.routes = routes;
    }

    /**
     * Compares every field except stops, so disruptions differing only in their stops are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        V3Disruption v3Disruption = (V3Disruption) o;

        if (disruptionId == null ? v3Disruption.disruptionId != null : !disruptionId.equals(v3Disruption.disruptionId))
            return false;
        if (title == null ? v3Disruption.title != null : !title.equals(v3Disruption.title))
            return false;
        if (url == null ? v3Disruption.url != null : !url.equals(v3Disruption.url))
            return false;
        if (description == null ? v3Disruption.description != null : !description.equals(v3Disruption.description))
            return false;
        if (disruptionStatus == null ? v3Disruption.disruptionStatus != null : !disruptionStatus.equals(v3Disruption.disruptionStatus))
            return false;
        if (disruptionType == null ? v3Disruption.disruptionType != null : !disruptionType.equals(v3Disruption.disruptionType))
            return false;
        if (publishedOn == null ? v3Disruption.publishedOn != null : !publishedOn.equals(v3Disruption.publishedOn))
            return false;
        if (lastUpdated == null ? v3Disruption.lastUpdated != null : !lastUpdated.equals(v3Disruption.lastUpdated))
            return false;
        if (fromDate == null ? v3Disruption.fromDate != null : !fromDate.equals(v3Disruption.fromDate))
            return false;
        if (toDate == null ? v3Disruption.toDate != null : !toDate.equals(v3Disruption.toDate))
            return false;
        return routes == null ? v3Disruption.routes == null : routes.equals(v3Disruption.routes);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields as equals, in the same order, with null adding 0.
        int result = 17;
        result = 31 * result + (disruptionId == null ? 0 : disruptionId.hashCode());
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (disruptionStatus == null ? 0 : disruptionStatus.hashCode());
        result = 31 * result + (disruptionType == null ? 0 : disruptionType.hashCode());
        result = 31 * result + (publishedOn == null ? 0 : publishedOn.hashCode());
        result = 31 * result + (lastUpdated == null ? 0 : lastUpdated.hashCode());
        result = 31 * result + (fromDate == null ? 0 : fromDate.hashCode());
        result = 31 * result + (toDate == null ? 0 : toDate.hashCode());
        result = 31 * result + (routes == null ? 0 : routes.hashCode());
        return result;
    }

    public String getServiceTime() {
        // A service time is given only when exactly one route is attached and it has a direction.
        // Two or more routes yield null even if every one has a service time.
        if (routes != null && routes.size() == 1 && routes.get(0).getDirection() != null) {
            return routes.get(0).getDirection().getServiceTime();
        } else return null;
    }

    public boolean isStopClosed(IStop stop) {
        // The time is read once, so both bounds test the same instant.
        Date now = new Date();
        // A missing or invalid bound leaves that side open, and both comparisons are strict, so
        // the exact from or to instant does not count as closed. The type must equal one of the
        // five strings exactly. concernsStop runs last, so the stop list is scanned only after the
        // cheaper tests pass.
        return (!EmptyUtils.isValid(fromDate) || now.after(fromDate))
                && (!EmptyUtils.isValid(toDate) || now.before(toDate))
                && CollectionUtils.toArrayList(new String[]{"Planned Closure",
                        "Planned Works",
                        "Planned Diversion",
                        "Diversion",
                        "Service Information"}).contains(disruptionType)
                && concernsStop(stop);
    }

    @Override
    public String toString() {
        // The stops list is not printed.
        StringBuilder sb = new StringBuilder();
        sb.append("class V3Disruption {\n");

        sb.append("  disruptionId: ").append(disruptionId).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  url: ").append(url).append("\n");
        sb.append("  description: ").append(description).append("\n");
        sb.append("  disruptionStatus: ").append(disruptionStatus).append("\n");
        sb.append("  disruptionType: ").append(disruptionType).append("\n");
        sb.append("  publishedOn: ").append(publishedOn).append("\n");
        sb.append("  lastUpdated: ").append(lastUpdated).append("\n");
        sb.append("  fromDate: ").append(fromDate).append("\n");
        sb.append("  toDate: ").append(toDate).append("\n");
        sb.append("  routes: ").append(routes).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
