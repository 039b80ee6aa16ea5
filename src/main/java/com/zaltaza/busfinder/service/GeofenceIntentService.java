/*
 * Runs on the IntentService worker thread and handles geofence transitions plus the reload and
 * unfavourite buttons of its own notifications. When a geofence is entered, the matching
 * favourites are read from the database and sorted by distance from the triggering location, and
 * departures are requested for the nearest one. StopServicesCallback stores the loaded stop in
 * stopsById and calls notifyFavouriteStop, which builds the notification in
 * showNearbyNotification. The notification buttons send intents back here with a favouriteid query
 * parameter, and each notification's id is its favourite id cast to int, which exits and
 * unfavouriting reuse to cancel it.
 */
package com.zaltaza.busfinder.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationServices;
import com.zaltaza.busfinder.MapActivity;
import com.zaltaza.busfinder.R;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import api.PtvApi;
import com.androidquery.callback.AjaxCallback;
import routes.CollectionUtils;
import routes.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class GeofenceIntentService extends IntentService {

	/**
	 * Keyed by favourite id, not stop id. StopServicesCallback writes it and notifyFavouriteStop
	 * reads it, and it lasts only as long as this service instance.
	 */
	Map<Long, IStop> stopsById = new HashMap<>();
	/**
	 * Read as an optional wearable background. A non-null entry that is not a Bitmap still passes
	 * the presence check below, but no icon is used.
	 */
	private Map<Long, Object> bitmapsById = new HashMap<>();

	public GeofenceIntentService() {
		super(GeofenceIntentService.class.getSimpleName());
	}

	/**
	 * Comparator that puts stops nearest to the given coordinates first.
	 */
	public static Comparator<IStop> distanceComparator(double latitude, double longitude){
		return new DistanceComparator(latitude, longitude);
	}

	/**
	 * Posts only once departures for this favourite have been loaded. If a wearable companion is
	 * enabled as a notification listener, a bitmapsById entry is also required; otherwise the
	 * notification is shown without one.
	 */
	void notifyFavouriteStop(FavouriteStop stop){
		IStop s = stopsById.get(stop.getFavouriteId());
		Object o = bitmapsById.get(stop.getFavouriteId());
		Bitmap bmp = null;
		if (o instanceof Bitmap){
			bmp = (Bitmap) o;
		}
		if (s != null && (o != null || !isWearableInstalled())){
			showNearbyNotification(stop, s, bmp);
		}
	}

	/**
	 * Connects and waits for up to 10 seconds, removes the geofence whose request id is the
	 * favourite id string, waits for that up to 10 seconds, then disconnects. These blocking waits
	 * rely on running on the service's worker thread.
	 */
	private void removeGeofences(String requestId){
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
		builder.addApi(LocationServices.API);
		GoogleApiClient googleApiClient = builder.build();
		googleApiClient.blockingConnect(10, TimeUnit.SECONDS);
		LocationServices.GeofencingApi.removeGeofences(googleApiClient, CollectionUtils.toArrayList(requestId))
				.await(10, TimeUnit.SECONDS);
		googleApiClient.disconnect();
	}

	/**
	 * Uses the same int cast of the favourite id that showNearbyNotification uses when posting.
	 */
	private void cancelNotifications(List<FavouriteStop> stops){
		NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(this);
		for (FavouriteStop stop:stops){
			mNotifyMgr.cancel((int) stop.getFavouriteId());
		}
	}

	/**
	 * Checks once per service instance whether a fixed package is among the enabled notification
	 * listener packages, and caches the answer in wearableInstalled.
	 */
	private boolean isWearableInstalled(){
		if (wearableInstalled == null){
			Set packages = NotificationManagerCompat.getEnabledListenerPackages(this);
			Log.d("GeofenceIntentService", "packages: " + packages);
			wearableInstalled = packages.contains("com.google.android.wearable.app");
		}
		return wearableInstalled;
	}

	/**
	 * Requests departures for the favourite's mode and stop id. The result arrives through
	 * StopServicesCallback, which may then post the notification.
	 */
	private void loadStopServices(FavouriteStop favouriteStop){
		PtvApi api = new PtvApi(this);
		AjaxCallback<IStop> callback = new StopServicesCallback(this, favouriteStop);
		api.createDeparturesTask(favouriteStop.getMode(),
				favouriteStop.getId(), null, callback, 2, 0L).run();
	}

	/**
	 * A null value means the listener check has not run yet.
	 */
	private Boolean wearableInstalled;

	/**
	 * Turns each kept service into one line of the expanded text. The first line also becomes the
	 * collapsed title, and the notification goes on the "nearbyStop" channel that
	 * NotificationChannelHelper registers.
	 */
	public void showNearbyNotification(FavouriteStop favouriteStop, IStop stop, Bitmap icon) {

		// Combined routes stay hidden unless the user turns this preference off. A service with no
		// time, such as a ferry route's timetable-info row, is not a departure.
		boolean hideCombinedRoutes = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_hide_combined_routes", true);

		NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "nearbyStop");

		StringBuilder text = new StringBuilder();
		String title = "";
		// Services without a time are dropped here, so line.getTime() below and the timeout
		// calculation never see a null time.
		List<StopService> services = CollectionUtils.filter(stop.getServices(),
				(i) -> i.getTime() != null && (!hideCombinedRoutes || !i.getDirection().getRoute().isCombinedRoute()));

		for (int i = 0; i < services.size(); i++) {
			// Each line starts with a marker character cast from its code point.
			text.append((char) 8226);
			StopService line = services.get(i);
			// Each line reads as the relative departure time, then the formatted route number (or
			// an empty string), then the direction name.
			String lineText = String.format("%s - %s %s",
					EmptyUtils.formatRelativeTime(line.getTime().getTime(), System.currentTimeMillis()),
					EmptyUtils.firstNotEmpty(line.getDirection().getRoute().getRouteNumberFormatted(), ""),
					line.getDirection().getDirection_name());
			text.append(lineText);
			if (i == 0) {
				title = lineText;
			}
			// Lines are separated by newlines, with none after the last line.
			if (i < services.size() - 1) {
				text.append('\n');
			}
		}
		notification.setContentTitle(favouriteStop.getName());
		// With three services this gives the first line followed by "+2 more".
		notification.setContentText(String.format("%s +%d more", title, services.size() - 1));
		// Mode 4 selects the tram drawable; every other mode gets the bus drawable.
		notification.setLargeIcon(BitmapFactory.decodeResource(getResources(),
				favouriteStop.getMode() == 4?R.drawable.ic_notification_tram_icon:R.drawable.ic_notification_bus_icon));
		notification.setSmallIcon(R.drawable.ic_checkbox_blank_circle_white_18dp);
		notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
		if (favouriteStop.getMode() == 4) {
			notification.setColor(getResources().getColor(R.color.tramgreen));
		}
		NotificationCompat.BigTextStyle notificationstyle = new NotificationCompat.BigTextStyle();
		notificationstyle.setBigContentTitle(favouriteStop.getName());
		notificationstyle.bigText(text);
		notification.setStyle(notificationstyle);
		// The wearable page with its background is added only when a companion is present and an
		// icon was supplied.
		if (isWearableInstalled()) {
			if (icon != null) {
				NotificationCompat.Builder wearableNotificationBuilder = new NotificationCompat.Builder(this, "nearbyStop");
				NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
				wearableExtender.setHintHideIcon(true);
				wearableExtender.setBackground(icon);
				wearableNotificationBuilder.extend(wearableExtender);
				NotificationCompat.WearableExtender style = new NotificationCompat.WearableExtender();
				style.setBackground(icon);
				style.addPage(wearableNotificationBuilder.build());
				style.setHintHideIcon(true);
				notification.extend(style);
			}
		}
		// All PendingIntents here use request code 0. The data URI carries the stop and favourite
		// ids so that intents for different favourites do not match each other and replace one
		// another's PendingIntent.
		Intent mapIntent = new Intent(this, MapActivity.class);
		mapIntent.setAction("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite");
		mapIntent.putExtra("MapActivity.favouriteid", favouriteStop.getFavouriteId());
		mapIntent.putExtra("com.zaltaza.busfinder.src", GeofenceIntentService.class.getName());
		mapIntent.setData(Uri.parse("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite/"
				+ favouriteStop.getId() + "/" + favouriteStop.getFavouriteId()));
		notification.setContentIntent(PendingIntent.getActivity(this, 0, mapIntent, 0));

		// Locale.US keeps a '.' decimal separator in the coordinates whatever the device locale.
		Intent navigateIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US,
				"google.navigation:q=%f,%f&mode=w", stop.getLatitude(), stop.getLongitude())));

		navigateIntent.setPackage("com.google.android.apps.maps");
		notification.addAction(R.drawable.ic_stop_white_18dp, "Directions", PendingIntent.getActivity(this, 0, navigateIntent, 0));

		// onHandleIntent reads the favourite id from the data URI's query parameter, not from the
		// extra, so the parameter must be present.
		Intent reloadIntent = new Intent(this, GeofenceIntentService.class);
		reloadIntent.setAction("com.zaltaza.busfinder.ACTION_RELOAD_FAVOURITE");
		reloadIntent.setData(Uri.parse("com.zaltaza.busfinder.ACTION_RELOAD_FAVOURITE").buildUpon().appendQueryParameter("favouriteid", ""+favouriteStop.getFavouriteId()).build());
		reloadIntent.putExtra("MapActivity.favouriteid", favouriteStop.getFavouriteId());

		notification.addAction(R.drawable.ic_24dp_refresh_blue_grey, getString(R.string.reload), PendingIntent.getService(this, 0, reloadIntent, 0));
		// Built the same way as the reload intent but with the unfavourite action, so the two
		// PendingIntents stay distinct.
		Intent unfavouriteIntent = new Intent(this, GeofenceIntentService.class);
		unfavouriteIntent.setAction("com.zaltaza.busfinder.UNFAVOURITE");
		unfavouriteIntent.setData(Uri.parse("com.zaltaza.busfinder.UNFAVOURITE").buildUpon().appendQueryParameter("favouriteid", ""+favouriteStop.getFavouriteId()).build());
		unfavouriteIntent.putExtra("MapActivity.favouriteid", favouriteStop.getFavouriteId());

		notification.addAction(R.drawable.ic_25dp_star_white, getString(R.string.unfavourite), PendingIntent.getService(this, 0, unfavouriteIntent, 0));

		notification.setAutoCancel(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Matches the "F"+favouriteId ids of the dynamic shortcuts created by ShortcutHelper.
			notification.setShortcutId("F" + favouriteStop.getFavouriteId());
			if (services.size() > 0){
				// The timeout follows the last departure but is never shorter than an hour. If the
				// last departure is 20 minutes away the timeout is one hour; if it is 90 minutes
				// away the timeout is 90 minutes. If it has already passed, no timeout is set.
				long timeRemaining = services.get(services.size() - 1).getTime().getTime() - System.currentTimeMillis();
				if (timeRemaining > 0){
					notification.setTimeoutAfter(Math.max(timeRemaining, DateUtils.HOUR_IN_MILLIS));
				}
			}
		}
		Notification notif = notification.build();
		NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(this);

		// Posting again under the same id replaces the earlier notification for this favourite.
		mNotifyMgr.notify((int) favouriteStop.getFavouriteId(), notif);
	}


	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.d("GeofenceIntentService", "onDestroy");
		super.onDestroy();
	}



	/**
	 * Handles one intent at a time on the worker thread. Intents with an unknown action are logged
	 * and ignored.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d("GeofenceIntentService", "Geofence intent: "+intent.toString());
		if ("com.zaltaza.busfinder.ACTION_RELOAD_FAVOURITE".equals(intent.getAction()) || "com.zaltaza.busfinder.ACTION_TEST".equals(intent.getAction())) {
			// Long.parseLong throws NumberFormatException if the parameter is missing or not a
			// number.
			long favouriteid = Long.parseLong(intent.getData().getQueryParameter("favouriteid"));
			BusFinderDBAdapter db = new BusFinderDBAdapter(this);
			db.open();
			// The database is closed before the departures request starts.
			FavouriteStop favouriteStop = db.findFavouriteById(favouriteid);
			db.close();
			if (favouriteStop != null) {
				loadStopServices(favouriteStop);
			}
		}
		else if ("com.zaltaza.busfinder.UNFAVOURITE".equals(intent.getAction())) {
			long favouriteid = Long.parseLong(intent.getData().getQueryParameter("favouriteid"));
			BusFinderDBAdapter db = new BusFinderDBAdapter(this);
			db.open();
			// The geofence is removed and the toast shown only if a row was actually deleted. The
			// notification and the shortcut are cleared either way.
			if (db.deleteRow("favourite_stop", favouriteid)) {
				removeGeofences(""+favouriteid);
				Toast.makeText(this, getString(R.string.unfavourited), Toast.LENGTH_SHORT).show();
			}
			db.close();
			NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(this);
			mNotifyMgr.cancel((int) favouriteid);
			// ShortcutManager needs API 25, which is N_MR1.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
				ShortcutManager mgr = getSystemService(ShortcutManager.class);
				mgr.removeDynamicShortcuts(CollectionUtils.toArrayList("F" + favouriteid));
			}
		} else if ("com.zaltaza.busfinder.ACTION_GEOFENCE_FAVOURITE".equals(intent.getAction())) {
			GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
			if (geofencingEvent.hasError()) {
				Log.e("GeofenceIntentService", "Location Services error: "
						+ geofencingEvent.getErrorCode());
			} else {
				int geofenceTransition = geofencingEvent.getGeofenceTransition();
				List<FavouriteStop> stops = new ArrayList<>();
				BusFinderDBAdapter db = new BusFinderDBAdapter(this);
				db.open();
				// Geofence request ids are favourite ids written as decimal strings. Favourites
				// that are no longer in the database are skipped.
				for (Geofence geofence:geofencingEvent.getTriggeringGeofences()){
					FavouriteStop favouriteStop = db.findFavouriteById(Long.parseLong(geofence.getRequestId()));
					if (favouriteStop != null) {
						stops.add(favouriteStop);
					}
				}
				db.close();
				// After sorting nearest first, stops.get(0) is the favourite closest to where the
				// transition was detected.
				Collections.sort(stops, GeofenceIntentService.distanceComparator
						(geofencingEvent.getTriggeringLocation().getLatitude(), geofencingEvent.getTriggeringLocation().getLongitude()));
				if (Geofence.GEOFENCE_TRANSITION_ENTER == geofenceTransition) {

					Log.d("GeofenceIntentService", "Enter for "+stops.size()+" favourites");
					if (!stops.isEmpty()) {
						// Only the nearest favourite gets a departures notification on entry.
						loadStopServices(stops.get(0));
					}
				} else if (Geofence.GEOFENCE_TRANSITION_EXIT == geofenceTransition) {
					Log.d("GeofenceIntentService", "Exit from "+stops.size()+" favourites");
					// On exit, the notifications for every triggering favourite still in the
					// database are cancelled.
					cancelNotifications(stops);
				}
			}
		}
	}
}
