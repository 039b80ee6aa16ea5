/*
 * Holds notification and provider constants and builds a single user-agent string at class load
 * from the app id, version, Android release and device.
 */
package com.zaltaza.busfinderapi.models;

import android.os.Build;

import java.util.Locale;

public class BusFinderApiConstants {
	public static final int NOTIFICATION_TYPE_DISRUPTION = 1;
	public static final String PROVIDER_PTV_METRO_BUS = "PTV_metro-bus";
	public static final String PROVIDER_TWITTER = "Twitter";
	
    /**
     * Slashes and parentheses become hyphens so the device name cannot clash with the / and ( )
     * separators in the agent string.
     */
    private static final String DEVICE = (Build.MANUFACTURER + " " + Build.MODEL).replace('/', '-').replace('(', '-').replace(')', '-');
    private static final String USER_AGENT_DEVICE = String.format(Locale.US, "%s/%s; android/%s; (%s)", "com.zaltaza.busfinder", "1.7", Build.VERSION.RELEASE, DEVICE);
    public static String getUserAgent() { return USER_AGENT_DEVICE; }
}
