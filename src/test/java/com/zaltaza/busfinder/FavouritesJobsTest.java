/*
 * Runs favourite-stop flows on MapActivity built by Robolectric from a chosen intent, with the
 * server started before each test. Helpers write favourites straight into the database and make
 * the user premium by recording a purchase and opening IabActivity. They move the screen on by
 * idling the main looper and drawing frames, so animated drawers settle. Results are read back
 * from the database, the favourites drawer list, toasts, dynamic shortcuts, notifications, tracker
 * hits and the intents the shadows recorded.
 */
package com.zaltaza.busfinder;

import static com.zaltaza.busfinder.MapScreenTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.FerryStop;
import com.zaltaza.busfinder.iab.IabActivity;
import com.zaltaza.busfinder.service.GeofenceIntentService;
import com.zaltaza.busfinder.service.GeofenceIntentServiceTest;
import com.zaltaza.busfinder.widgetprovider.FavouriteWidgetProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17-J20: favourites from the map screen, started from its intent with the stand-in server answering. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {
	/**
	 * Action for opening a favourite from outside the screen, with the favourite's id in the
	 * "MapActivity.favouriteid" extra.
	 */
	static final String SHOW_FAVOURITE = "com.zaltaza.dips.busfinder.MapActivity.action_show_favourite";
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Kept so a test can drive the lifecycle itself, as in pause, newIntent and resume; both
	 * fields are replaced on each start().
	 */
	ActivityController<MapActivity> controller;
	MapActivity activity;

	@Before
	public void setUp() {
		standin.StandInServer.start();
	}

	/** The purchase is set by the billing stand-in and learnt by the app through its upgrade screen. */
	public static void premium() throws Exception {
		// Records the purchase of "upgrade1"; the app does not see it until IabActivity runs
		// below.
		BillingClient.recordPurchaseForTest(RuntimeEnvironment.getApplication(), "upgrade1");
		// Running the upgrade screen through setup is how the app learns of the purchase.
		Robolectric.buildActivity(IabActivity.class).setup();
	}

	/**
	 * Every call inserts one favourite at fixed coordinates with the label "Route 220"; the object
	 * is returned so that tests can read its favourite id afterwards.
	 */
	static FavouriteStop store(String stopId, String name) {
		FavouriteStop f = new FavouriteStop(new FerryStop(stopId, 2, -37.81, 144.96, name, null, false, false,
				Collections.<String>emptyList(), null), "Route 220");
		BusFinderDBAdapter db = new BusFinderDBAdapter(RuntimeEnvironment.getApplication()).open();
		db.insertUpdateFavourite(f);
		db.close();
		return f;
	}

	/**
	 * Opens and closes the database around each read, so it always sees the latest writes.
	 */
	List<FavouriteStop> stored() {
		BusFinderDBAdapter db = new BusFinderDBAdapter(app).open();
		List<FavouriteStop> list = db.fetchFavourites();
		db.close();
		return list;
	}

	/**
	 * Sets the class whatever action the intent has. settle(() -> false, 10) never succeeds, so it
	 * simply runs its whole bound, letting loading finish.
	 */
	void start(Intent intent) {
		controller = Robolectric.buildActivity(MapActivity.class, intent.setClass(app, MapActivity.class)).setup();
		activity = controller.get();
		settle(() -> false, 10);
	}

	/**
	 * Requires the drawer to be shown as well as the name, so a stale name behind a hidden drawer
	 * does not count.
	 */
	boolean showsStop(String name) {
		return activity.findViewById(R.id.slidingDrawer).isShown()
				&& name.equals(((TextView) activity.findViewById(R.id.summaryStopName)).getText().toString());
	}

	/** Picks an item of the action bar's menu. */
	void clickMenu(int id) {
		// Fails when no item with that id performs an action.
		assertTrue(((Toolbar) activity.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(id, 0));
		frames();
	}

	/** Draws frames for a second, which moves the favourites drawer's slide on. */
	void frames() {
		// 20 steps of 50 ms make one second; drawing the decor view at each step moves animations
		// on.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			activity.getWindow().getDecorView().draw(new Canvas());
		}
	}

	ListView drawerList() {
		ListView list = ((FavouritesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.left_drawer)).getListView();
		// Makes the shadow lay out the rows, without which getChildAt would find no child.
		shadowOf(list).populateItems();
		return list;
	}

	/**
	 * The position is a child index, so it reaches only rows that have been laid out.
	 */
	String row(ListView list, int position) {
		return ((TextView) list.getChildAt(position).findViewById(R.id.text1)).getText().toString();
	}

	/** Long-presses a row of the favourites drawer and picks an item of its context menu. */
	void contextMenu(int position, int itemId) {
		ListView list = drawerList();
		// True only when a context menu was shown; the item is then picked from the dialog's list.
		assertTrue(list.showContextMenuForChild(list.getChildAt(position)));
		StopSummaryTest.select(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), itemId);
		// A short settle so that the chosen item's work is carried out.
		settle(() -> false, 2);
	}

	List<String> shortcutIds() {
		List<String> ids = new ArrayList<>();
		for (ShortcutInfo s : app.getSystemService(ShortcutManager.class).getDynamicShortcuts())
			ids.add(s.getId());
		return ids;
	}

	// J17: the summary's menu adds the shown stop to the favourites, then the map's removes it.
	@Test
	public void menuAddsTheShownStopThenRemovesIt() throws Exception {
		// Premium first, because a free user's favourite is handled differently.
		premium();
		start(StopSummaryTest.showStop("18500"));
		assertTrue(settle(() -> showsStop("Flinders St/Elizabeth St"), 50));
		activity.bottomDrawer.open(); // the summary's menu shows with the open drawer
		frames();
		clickMenu(R.id.action_toggle_favourite);
		List<FavouriteStop> rows = stored();
		assertEquals(1, rows.size());
		assertEquals("18500", rows.get(0).getId());
		assertTrue(rows.get(0).getCustomName(), rows.get(0).getCustomName().matches("Routes (220, 905|905, 220)")); // in order of departure
		assertEquals("Flinders St/Elizabeth St favourited", ShadowToast.getTextOfLatestToast());
		assertEquals(1, drawerList().getCount());
		assertEquals("Flinders St/Elizabeth St", row(drawerList(), 0));
		// One dynamic shortcut, with id "F" followed by the favourite id.
		assertEquals(Collections.singletonList("F" + rows.get(0).getFavouriteId()), shortcutIds());
		Intent opens = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0).getIntent();
		assertEquals(rows.get(0).getFavouriteId(), opens.getLongExtra("MapActivity.favouriteid", -1));

		clickMenu(R.id.unfav);
		assertTrue(stored().isEmpty());
		assertEquals("Flinders St/Elizabeth St unfavourited", ShadowToast.getTextOfLatestToast());
		assertEquals(0, drawerList().getCount());
		// With no favourites left, the only shortcut is the one with id "empty_favourites".
		assertEquals(Collections.singletonList("empty_favourites"), shortcutIds());
	}

	// J18: the drawer lists the favourites newest first; a tap shows that stop.
	@Test
	public void drawerListsTheFavouritesNewestFirstAndATapShowsTheStop() {
		// Inserted in this order, so the second one must head the list.
		store("18500", "Flinders St/Elizabeth St");
		store("18510", "Lonsdale St/Swanston St");
		start(new Intent(Intent.ACTION_MAIN));
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		// This item must open the drawer at Gravity.RIGHT, as asserted next.
		clickMenu(R.id.menu_show_zone_map);
		assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
		ListView list = drawerList();
		assertEquals(2, list.getCount());
		assertEquals("Lonsdale St/Swanston St", row(list, 0));
		assertEquals("Flinders St/Elizabeth St", row(list, 1));
		shadowOf(list).performItemClick(0);
		assertTrue(settle(() -> showsStop("Lonsdale St/Swanston St"), 50));
		// Lets the drawer's closing slide finish before its visibility is checked.
		frames();
		assertFalse(drawer.isDrawerVisible(Gravity.RIGHT));
	}

	// J19: the context menu removes a favourite; pinning is locked for a free user, whose "More" opens the upgrade
	// screen; "Test alerts" posts the favourite's nearby-stop notification.
	@Test
	public void contextMenuRemovesAndPinningIsLockedForAFreeUser() throws Exception {
		store("18500", "Flinders St/Elizabeth St");
		FavouriteStop lonsdale = store("18510", "Lonsdale St/Swanston St");
		start(new Intent(Intent.ACTION_MAIN));
		// Drains the services started at launch, so the next one read is the one the alert sends.
		while (shadowOf(app).getNextStartedService() != null) // the app's own services
			;
		// Row 0 is Lonsdale, the newest favourite.
		contextMenu(0, R.id.favourites_test_alerts);
		// Hands the recorded intent to the geofence service's handling directly; the notification
		// is then looked up by the favourite id cast to int.
		GeofenceIntentServiceTest.handle(shadowOf(app).getNextStartedService());
		Notification alert = shadowOf(app.getSystemService(NotificationManager.class)).getNotification((int) lonsdale.getFavouriteId());
		assertEquals("Lonsdale St/Swanston St", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

		contextMenu(0, R.id.favourites_pin);
		AlertDialog locked = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.donate_title), ((TextView) locked.findViewById(R.id.alertTitle)).getText().toString());
		locked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the start of the upgrade screen posted by the button.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(IabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		contextMenu(0, R.id.favourites_remove);
		assertEquals("Lonsdale St/Swanston St unfavourited", ShadowToast.getTextOfLatestToast());
		// One favourite left, Flinders St.
		assertEquals(1, stored().size());
		assertEquals(1, drawerList().getCount());
		assertEquals("Flinders St/Elizabeth St", row(drawerList(), 0));
	}

	// J20: a favourite opened from outside: nothing for a free user; for a premium user the stop opens, and a
	// missing favourite gives a toast.
	@Test
	public void outsideIntentOpensTheFavouriteOnlyForAPremiumUser() throws Exception {
		FavouriteStop f = store("18510", "Lonsdale St/Swanston St");
		Intent notification = new Intent(SHOW_FAVOURITE).putExtra("MapActivity.favouriteid", f.getFavouriteId())
				.putExtra("com.zaltaza.busfinder.src", GeofenceIntentService.class.getName());
		start(notification);
		// Given 20 rounds, a free user's stop must never show, and no toast may appear either.
		assertFalse(settle(() -> showsStop("Lonsdale St/Swanston St"), 20));
		assertNull(ShadowToast.getLatestToast());

		// The purchase takes effect for the activity started next.
		premium();
		start(new Intent(notification));
		assertTrue(settle(() -> showsStop("Lonsdale St/Swanston St"), 50));
		assertTrue(activity.bottomDrawer.isOpened());
		List<Map<String, String>> hits = BusFinderApplication.getTracker().getSentHits();
		// A hit must record that the favourite was opened from the geofence service.
		assertTrue(hits.stream().anyMatch(hit -> "show-favourite-from-geofenceintentservice".equals(hit.get("&ea"))));

		// a widget tapped while the map screen is open (pause, new intent, resume, as Android does); its favourite is gone
		controller.pause().newIntent(new Intent(app, MapActivity.class).setAction(SHOW_FAVOURITE)
				.putExtra("MapActivity.favouriteid", f.getFavouriteId() + 1)
				.putExtra("com.zaltaza.busfinder.src", FavouriteWidgetProvider.class.getName())).resume();
		// The id is one past the stored favourite's, so none matches, and the toast is the one for
		// a widget source.
		assertEquals(activity.getString(R.string.error_fav_not_shown_source_widget), ShadowToast.getTextOfLatestToast());
	}
}
