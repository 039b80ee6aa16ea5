/*
 * Shows the settings screen from the preferences XML and adjusts the summaries and enabled states
 * of selected entries to the user's purchases, permissions and stored values. onResume reloads the
 * purchase flags before refreshing those entries. It then registers a local broadcast receiver for
 * "registrationComplete" and a preference change listener, and onPause removes both again.
 * onResume also reports a screen view, and onCreate reads the package version and attaches click
 * listeners to several entries.
 */
package com.zaltaza.busfinder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.zaltaza.busfinder.iab.PurchaseStore;

import java.util.Calendar;

import routes.EmptyUtils;

public class BusFinderPreferenceActivity extends PreferenceActivity
		implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Stay at "0" and 0 when the package lookup in onCreate fails.
	 */
	String versionName = "0";
	int versionCode = 0;
	private BroadcastReceiver registrationReceiver;
	/**
	 * Filled by loadPurchaseState; updatePreferenceSummary treats either purchase as unlocking the
	 * paid entries.
	 */
	private boolean hasDonated = false, hasUpgraded = false;

	/**
	 * Before Honeycomb this returns a dialog-themed wrapper over this activity; on later versions
	 * it returns the builder's own context.
	 */
	Context getDialogContext(AlertDialog.Builder builder) {
		Context context;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			//noinspection deprecation
			context = new ContextThemeWrapper(this, android.R.style.Theme_Dialog);
		} else {
			context = builder.getContext();
		}
		return context;
	}

	private void loadPurchaseState() {
		com.zaltaza.busfinder.iab.PurchaseStore store = new PurchaseStore(this);
		hasDonated = store.isPurchased("donate1");
		hasUpgraded = store.isPurchased("upgrade1");
	}

	void updatePreferenceSummary(Preference pref) {
		// Computed from the purchase flags as they stand, so loadPurchaseState must have run first
		// for this to reflect current purchases.
		boolean enabled = (hasDonated || hasUpgraded);
		if (pref != null) {

			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			// Keys not listed below leave the preference untouched.
			switch (pref.getKey()) {
				case "pref_geofence_favourites":
					pref.setEnabled(enabled);
					pref.setSummary(enabled ? R.string.pref_geofence_favourites_summary_enabled : R.string.pref_geofence_favourites_summary_disabled);
					break;
				case "pref_geofence_radius":
					// Defaults to 100, which gives the summary "100m" when fine location is
					// granted.
					int radiusM = sharedPref.getInt("pref_geofence_radius", 100);
					boolean isFineLocationPermissionGranted = ContextCompat.checkSelfPermission(BusFinderPreferenceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
					pref.setSummary(isFineLocationPermissionGranted
							? String.format("%dm", radiusM)
							: getString(R.string.pref_geofence_radius_summary_disabled));
					break;
				case "pref_iab_donate":
					if (enabled)
						pref.setSummary(R.string.thanks_for_support);
					// Without a purchase the donate entry is taken off the screen rather than
					// disabled.
					if (!enabled)
						getPreferenceScreen().removePreference(pref);
					break;
				case "pref_notification_disruptions_enabled": {
					pref.setEnabled(enabled);
					// When the value was never stored, it defaults to the purchase state itself.
					boolean notificationsEnabled = sharedPref.getBoolean("pref_notification_disruptions_enabled", enabled);
					String summary = "";
					// There are three outcomes: the locked text without a purchase, an empty
					// summary when purchased but switched off, and otherwise the last sent routes
					// or the plain enabled text.
					if (!enabled) {
						summary = getString(R.string.pref_notification_disruptions_summary_disabled);
					} else if (notificationsEnabled) {
						// Adds spaces to the stored comma list, so "1,2" is shown as "1, 2".
						String routes = sharedPref.getString("pref_notification_last_routes_sent", "").replace(",", ", ");
						if (!EmptyUtils.isEmpty(routes))
							summary = getString(R.string.pref_notification_disruptions_summary_ids, routes);
						else
							summary = getString(R.string.pref_notification_disruptions_summary_enabled);
					}
					pref.setSummary(summary);
					break;
				}
				case "pref_other_apps":
					Calendar calendar = EmptyUtils.newCalendar();
					int day = calendar.get(Calendar.DAY_OF_MONTH);
					// Alternates between two summary and icon pairs by day of month: even days,
					// e.g. the 4th, get the first pair and odd days the second. Icons are skipped
					// before Honeycomb.
					if (day % 2 == 0) {
						pref.setSummary(R.string.pref_other_apps_summary1);
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
							break;
						pref.setIcon(R.drawable.ic_play_store_clock);
						break;
					} else {
						pref.setSummary(R.string.pref_other_apps_summary2);
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
							break;
						pref.setIcon(R.drawable.ic_tagged_logo);
						break;
					}
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		// Created once here, then registered on each resume and unregistered on each pause.
		registrationReceiver = new PreferenceRefreshReceiver(this);

		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		findPreference("pref_geofence_radius").setOnPreferenceClickListener(new GeofenceClickListener(this));

		findPreference("pref_feedback").setOnPreferenceClickListener(new ShareClickListener(this));

		Preference pref = findPreference("pref_about");
		pref.setSummary(getString(R.string.pref_about_summary, versionName, versionCode));
		pref.setOnPreferenceClickListener(new AboutClickListener(this));

		Preference melwayPref = findPreference("pref_melway");
		// The summary carries the current calendar year.
		melwayPref.setSummary(getString(R.string.pref_melway_summary, Calendar.getInstance().get(Calendar.YEAR)));
		melwayPref.setOnPreferenceClickListener(new CopyrightClickListener(this));
	}

	@Override
	public void onPause() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferencesListener);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Purchase flags are reloaded on every resume, so a purchase made elsewhere shows up when
		// the user returns.
		loadPurchaseState();
		updatePreferenceSummary(findPreference("pref_geofence_favourites"));
		updatePreferenceSummary(findPreference("pref_geofence_radius"));
		updatePreferenceSummary(findPreference("pref_iab_donate"));
		updatePreferenceSummary(findPreference("pref_other_apps"));
		updatePreferenceSummary(findPreference("pref_notification_disruptions_enabled"));

		// Paired with the unregister calls in onPause, so the receiver and listener are active
		// only while this screen is in the foreground.
		LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, new IntentFilter("registrationComplete"));
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferencesListener);

		Tracker tracker = BusFinderApplication.getTracker();
		if (tracker != null) {
			tracker.setScreenName(BusFinderPreferenceActivity.class.getSimpleName());
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	/**
	 * Left empty; the listener actually registered with the shared preferences is
	 * preferencesListener below.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}

	/**
	 * Created when the activity object is constructed, so it exists before onResume registers it.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener preferencesListener = new PrefChangeListener(this);
}
