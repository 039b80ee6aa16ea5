/*
 * Launches MapActivity from different intents and last-known location fixes, then checks the
 * camera position, stop markers, toasts, the location permission, saved state, stop selection and
 * the overlay tiles. setUp starts the StandInServer and grants fine location. Each test may then
 * plant a fix with fix, after which start builds the activity, reads its fragment's GoogleMap and
 * lets it settle. Requests run on other threads, so settle alternates main-looper idles with short
 * sleeps until a condition holds; the other test classes reuse it. marker and text read markers by
 * title and views by id.
 */
package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zaltaza.busfinder.dal.StopService;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J1, J2, J5, J6, J7 (entry), J21: the map screen from its intent, with the stand-in server answering. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
	/**
	 * Used both as a recent GPS fix and as the camera target that fix is expected to produce.
	 */
	static final LatLng CARLTON = new LatLng(-37.8052, 144.9727); // stop 18511
	/**
	 * One minute in milliseconds; fix ages are built from it, so 7 * 60 * MINUTE is seven hours.
	 */
	static final long MINUTE = 60 * 1000;

	ActivityController<MapActivity> controller;
	MapActivity activity;
	GoogleMap map;

	@Before
	public void setUp() {
		standin.StandInServer.start();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/** Sets a GPS fix of the given age (none if null), starts the map screen from the intent and lets it settle. */
	void start(Intent intent, LatLng fix, long age) {
		// A null fix plants no location at all; the overload then starts with no saved state.
		if (fix != null)
			fix(LocationManager.GPS_PROVIDER, fix, age);
		start(intent, null);
	}

	static void fix(String provider, LatLng at, long age) {
		Location location = new Location(provider);
		location.setLatitude(at.latitude);
		location.setLongitude(at.longitude);
		// The fix is back-dated by its age: an age of 10 * MINUTE yields a fix ten minutes old by
		// the time the activity reads it.
		location.setTime(System.currentTimeMillis() - age);
		// Each provider keeps its own last location, so a GPS fix and a network fix can be planted
		// side by side with different ages.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(provider, location);
	}

	void start(Intent intent, Bundle saved) {
		// setClass points any intent at MapActivity while keeping its action and extras, so main,
		// launcher and show-stop intents all build this activity.
		controller = Robolectric.buildActivity(MapActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MapActivity.class));
		// setup(saved) passes the bundle into creation, the same way a restart with kept state
		// does.
		activity = (saved == null ? controller.setup() : controller.setup(saved)).get();
		// The map is read right after setup, so the fragment must already hold its GoogleMap by
		// then.
		map = activity.getMapFragment().map;
		// A condition that never holds turns this into exactly ten rounds, about one second of
		// idling and sleeping, so early requests have time to come back.
		settle(() -> false, 10);
	}

	/** Idles the main looper while the network threads work, until the condition holds. */
	public static boolean settle(BooleanSupplier done, int rounds) {
		// Each round idles first, so callbacks posted by finished network threads run before the
		// condition is checked; the 100 ms sleep then gives the threads more time. The method
		// returns false only after every round fails, so 50 rounds allow about five seconds.
		for (int i = 0; i < rounds; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return true;
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt ends the wait by failing the caller, with the cause attached.
				throw new RuntimeException(e);
			}
		}
		return false;
	}

	/**
	 * Searches every marker linearly by title and returns null when none matches, which is how
	 * tests assert that a stop is not shown.
	 */
	Marker marker(String title) {
		for (Marker m : map.getMarkers())
			if (title.equals(m.getTitle()))
				return m;
		return null;
	}

	String text(int id) {
		View v = activity.findViewById(id);
		// A view that is not VISIBLE reads as null, so a hidden field can be asserted with
		// assertNull.
		return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
	}

	@Test
	public void recentFixCentresTheMapWithTheStopsAround() {
		// The network fix is twenty minutes older than the GPS fix planted next, so the camera has
		// to follow the GPS position.
		fix(LocationManager.NETWORK_PROVIDER, GMapFragment.BALLARAT_CENTRE, 30 * MINUTE); // older: not used
		start(new Intent(Intent.ACTION_MAIN), CARLTON, 10 * MINUTE);
		// The channel must already exist after startup, before any notification is posted.
		assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("nearbyStop"));
		assertEquals(CARLTON, map.getCameraPosition().target);
		assertEquals(15f, map.getCameraPosition().zoom, 0);
		assertTrue(map.isMyLocationEnabled());
		assertTrue(settle(() -> marker("Carlton Gardens/Nicholson St") != null, 50));
		assertNotNull(marker("Brunswick St/Johnston St"));
		assertNull(marker("Melbourne Zoo/Poplar Rd")); // 2.6 km away
		// A close, ten-minute-old fix raises no toast at all.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void fixOver80kmAwayIsUsedWithAWarning() {
		// Here the fix still moves the camera to its own position, but it also raises the far-away
		// warning toast.
		start(new Intent(Intent.ACTION_MAIN), GMapFragment.BALLARAT_CENTRE, 10 * MINUTE);
		assertEquals(GMapFragment.BALLARAT_CENTRE, map.getCameraPosition().target);
		assertEquals(activity.getString(R.string.toast_last_location_addon_of_mars), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fixOver400kmAwayFallsBackToTheDefaultPosition() {
		// A fix this far away is dropped in favour of DEFAULT_POSITION, and the same warning toast
		// still appears.
		start(new Intent(Intent.ACTION_MAIN), new LatLng(-33.8688, 151.2093), 10 * MINUTE); // Sydney
		assertEquals(GMapFragment.DEFAULT_POSITION, map.getCameraPosition().target);
		assertEquals(activity.getString(R.string.toast_last_location_addon_of_mars), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fixOver6hOldIsIgnored() {
		// A seven-hour-old fix leaves the camera at DEFAULT_POSITION and shows no toast.
		start(new Intent(Intent.ACTION_MAIN), CARLTON, 7 * 60 * MINUTE);
		assertEquals(GMapFragment.DEFAULT_POSITION, map.getCameraPosition().target);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void myLocationWaitsForThePermission() {
		// With the permission denied, setup has to request it rather than enable the my-location
		// layer.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		start(new Intent(Intent.ACTION_MAIN), null, 0);
		assertFalse(map.isMyLocationEnabled());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// The shadow grants the permission before the result is delivered, so any permission check
		// made inside the callback also passes.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		settle(() -> map.isMyLocationEnabled(), 10);
		assertTrue(map.isMyLocationEnabled());
	}

	@Test
	public void shownStopsSurviveTheSavedState() {
		start(new Intent(Intent.ACTION_MAIN), CARLTON, MINUTE);
		assertTrue(settle(() -> marker("Carlton Gardens/Nicholson St") != null, 50));
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved).pause().stop().destroy();
		// A round trip through a Parcel means only what survives parcelling reaches the new
		// activity; the class loader is set so the bundle's own classes can be read back.
		Parcel parcel = Parcel.obtain(); // as Android keeps it while the process is away
		saved.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		saved = Bundle.CREATOR.createFromParcel(parcel);
		saved.setClassLoader(getClass().getClassLoader());
		start(new Intent(Intent.ACTION_MAIN), saved);
		// The recreated activity gets only ten rounds to show the marker again, against fifty for
		// the first load.
		assertTrue(settle(() -> marker("Carlton Gardens/Nicholson St") != null, 10));
	}

	@Test
	public void noStopsAwayFromThemAndATapMovesToTheNearest() {
		start(new Intent(Intent.ACTION_MAIN), null, 0);
		// A point with no stops near it: it triggers the no-stops toast at zoom 15, and a tap on
		// it finds no nearest stop.
		LatLng nowhere = new LatLng(-37.70, 145.10);
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(nowhere, 15));
		assertTrue(settle(() -> activity.getString(R.string.toast_no_stops_zoom_out).equals(ShadowToast.getTextOfLatestToast()), 50));
		map.performMapClick(nowhere);
		assertTrue(settle(() -> activity.getString(R.string.toast_geosearch_no_results).equals(ShadowToast.getTextOfLatestToast()), 50));
		map.performMapClick(new LatLng(-37.8108, 144.9650)); // by Lonsdale St/Swanston St
		// The camera moves to the nearest stop's own coordinates, slightly off the tapped point,
		// and that stop's marker becomes selected with its info window open.
		assertTrue(settle(() -> map.getCameraPosition().target.equals(new LatLng(-37.8107, 144.9652)), 50));
		assertTrue(activity.getMapFragment().selectedMarker.isInfoWindowShown());
		assertEquals("Lonsdale St/Swanston St", activity.getMapFragment().selectedMarker.getTitle());
	}

	@Test
	public void markerTapShowsTheStopWithItsDepartures() {
		start(new Intent(Intent.ACTION_MAIN), CARLTON, MINUTE);
		assertTrue(settle(() -> marker("Carlton Gardens/Nicholson St") != null, 50));
		map.performMarkerClick(marker("Carlton Gardens/Nicholson St"));
		assertTrue(settle(() -> "Carlton Gardens/Nicholson St".equals(text(R.id.summaryStopName)), 50));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.slidingDrawer).getVisibility());
		// The pattern accepts the two route numbers in either order.
		assertTrue(text(R.id.summaryStopDetails), text(R.id.summaryStopDetails).matches("Routes (302, 905|905, 302)")); // in order of departure
		assertNull(text(R.id.summaryZone)); // zone 1 shows only its colour
		// The icon's background is a ColorDrawable holding the zone 1 colour, which replaces the
		// hidden zone text.
		assertEquals(activity.getResources().getColor(R.color.zone1), ((ColorDrawable) activity.findViewById(R.id.summaryIcon).getBackground()).getColor());
		// Only StopService items are counted; label and disruption items in the same adapter are
		// skipped.
		int services = 0;
		ListAdapter list = StopSummaryTest.find(activity.getStopSummaryFragment().getView()).getAdapter();
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItem(i) instanceof StopService)
				services++;
		assertEquals(8, services); // the next 2 of each route and direction
	}

	@Test
	public void showStopIntentShowsTheStop() {
		// The show-stop intent alone, with no fix, both shows the stop and centres the map on it.
		start(StopSummaryTest.showStop("29001"), null, 0);
		assertTrue(settle(() -> "Ballarat Station/Lydiard St North".equals(text(R.id.summaryStopName)), 50));
		assertEquals("Route 10", text(R.id.summaryStopDetails));
		// A tolerance of 1e-5 degrees, about a metre of latitude, absorbs rounding in the stored
		// coordinates.
		assertEquals(-37.5587, map.getCameraPosition().target.latitude, 1e-5);
		assertEquals(143.8594, map.getCameraPosition().target.longitude, 1e-5);
	}

	@Test
	public void melwaySettingShowsTheOverlayTiles() {
		// The preference is committed before launch, so it is already set when the activity is
		// created.
		android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean("pref_show_melway", true).commit();
		start(new Intent(Intent.ACTION_MAIN), null, 0);
		assertTrue(activity.getMapFragment().melway.isVisible());
		// At zoom 13 the grid is 2^13 = 8192 tiles wide, so x 7398 and y 5028 lie inside it; at
		// zoom 0 there is a single tile, index 0, so x and y of 1 fall outside it.
		assertTrue(activity.getMapFragment().melway.getTile(7398, 5028, 13).data.length > 0); // from the stand-in
		assertNull(activity.getMapFragment().melway.getTile(1, 1, 0)); // outside the zoom's grid
	}
}
