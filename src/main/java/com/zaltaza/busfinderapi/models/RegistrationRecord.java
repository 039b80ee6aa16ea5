/*
 * Holds a device's registration: its id, whether it subscribes to all or to listed metro bus
 * routes, an upgrade flag, app version, device info and a last-modified date.
 */
package com.zaltaza.busfinderapi.models;

import java.util.Date;
import java.util.List;

public class RegistrationRecord {
    private String regId; // registration id
    private boolean subscribeToAll;
    private String[] metroBusRoutes;
    /**
     * Filled at construction with version code 31 and the shared user-agent string; neither has a
     * setter.
     */
    private int appVersionCode = 31;
    private boolean hasUpgrade1;
    private String deviceInfo = BusFinderApiConstants.getUserAgent();

    private Date lastModifiedDate;

    public int getAppVersionCode() { return appVersionCode; }

    public String getDeviceInfo() { return deviceInfo; }

    public Date getLastModifiedDate() { return lastModifiedDate; }

    public String[] getMetroBusRoutes() { return metroBusRoutes; }

    public String getRegId() {
        return regId;
    }

    public boolean hasUpgrade1() { return hasUpgrade1; }
    public boolean isSubscribeToAll() { return subscribeToAll; }

    public void setHasUpgrade1(boolean hasUpgrade1) {
        this.hasUpgrade1 = hasUpgrade1;
    }

    /**
     * A null list clears the routes; otherwise the strings are copied into a new array of the
     * list's size, so later changes to the list do not reach the record.
     */
    public void setMetroBusRoutes(List<String> metroBusRoutes) {
        if (metroBusRoutes == null) {
            this.metroBusRoutes = null;
        } else {
            this.metroBusRoutes = metroBusRoutes.toArray(new String[metroBusRoutes.size()]);
        }
    }
    /**
     * Unlike the list overload, keeps the caller's array itself.
     */
    public void setMetroBusRoutes(String[] metroBusRoutes) { this.metroBusRoutes = metroBusRoutes; }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setSubscribeToAll(boolean subscribeToAll) { this.subscribeToAll = subscribeToAll; }

    @Override
    public String toString(){
        // Returns just the registration id, which is null until setRegId is called.
        return this.regId;
    }
}
