/*
 * Holds the running application in a static instance set in onCreate, so static helpers can reach
 * resources, the application context and a lazily built analytics tracker. onCreate also sets the
 * request signing credentials from resources and, on Android 8 and later, registers notification
 * channels.
 */
package com.zaltaza.busfinder;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import api.UrlSigner;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zaltaza.busfinder.service.NotificationChannelHelper;

import com.androidquery.util.AQUtility;

public class BusFinderApplication extends Application {
	private static BusFinderApplication instance;
	private Tracker tracker;

	public static String getAppName() {
		return instance.getString(R.string.app_name);
	}
	
	public static Context getAppContext() {
		// Throws until onCreate has stored the instance.
		if (instance == null)
			throw new RuntimeException("BusFinderApplication not yet instantiated");
		return instance.getApplicationContext();
	}
	
	public static Tracker getTracker() {
		// Built on first use from the tracking id resource, then reused by every later call.
		if (instance.tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(instance);
			instance.tracker = analytics.newTracker(instance.getString(R.string.ga_trackingId));
		}
		return instance.tracker;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AQUtility.setDebug(false);
		UrlSigner.setCredentials(getString(R.string.ptv_developer_id), getString(R.string.ptv_developer_key));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			new NotificationChannelHelper(this).registerChannels();
		}
	}
}
