package com.zaltaza.busfinderapi.models;

import java.util.Date;
import java.util.List;

/**
 * A disruption report from the app's backend (pushed, or listed by fetchcurrentdisruptions).
 * Dates are read with UTCDateTypeAdapter.
 */
public class DisruptionNotification {
    private String title;
    private String description;
    private String url;
    private Date date;
    private String provider;
    private String author;
    private String disruptionType;
    private List<String> routes;
    /**
     * The lowest app version code the report is meant for; null means every version.
     */
    private Integer minAppVersionCode;

    /**
     * True when this app's version code (the one it registers with) is at least minAppVersionCode.
     */
    public boolean checkAppVersion() {
        return minAppVersionCode == null || new RegistrationRecord().getAppVersionCode() >= minAppVersionCode;
    }

    public String getAuthor() { return author; }

    public Date getDate() { return date; }

    public String getDescription() { return description; }

    public String getDisruptionType() { return disruptionType; }

    public String getProvider() { return provider; }

    public List<String> getRoutes() { return routes; }

    public String getTitle() { return title; }

    public String getUrl() { return url; }

    public void setDate(Date date) { this.date = date; }

    public void setDisruptionType(String disruptionType) { this.disruptionType = disruptionType; }

    public void setProvider(String provider) { this.provider = provider; }

    public void setRoutes(List<String> routes) { this.routes = routes; }

    public void setTitle(String title) { this.title = title; }

    public void setUrl(String url) { this.url = url; }
}
