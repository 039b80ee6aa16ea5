/*
 * Tests GeofenceIntentService under Robolectric. Favourites are written to the app database, and
 * fence events come from locations handed to LocationServices.deliverLocation or from an intent
 * built by hand. Each started service intent is run by handle, and then the posted notifications,
 * the toast and the database rows are checked. handle and flindersStreet are public and static so
 * other tests can reuse them. The departures test starts StandInServer, grants location and sets
 * the premium state before launching MapActivity to add the fence.
 */
package com.zaltaza.busfinder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.location.LocationServices;
import com.zaltaza.busfinder.FavouritesJobsTest;
import com.zaltaza.busfinder.MapActivity;
import com.zaltaza.busfinder.R;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.FerryStop;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeofenceIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** The device moves; the intent each fence fires is run on a worker thread, as IntentService does. */
    private void moveTo(double latitude, double longitude) throws Exception {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationServices.deliverLocation(app, location);
        Intent intent;
        // Every started service intent is drained and handled in turn, so none is left over for
        // the next move or assert.
        while ((intent = shadowOf(app).getNextStartedService()) != null)
            handle(intent);
    }

    /**
     * Each intent gets its own newly created service, and onHandleIntent runs on a new thread that
     * has a Looper, as an IntentService's worker does. Meanwhile the test thread idles the main
     * looper between 10 ms joins, so work posted to the main thread runs while the handler is
     * still working. The last idle runs whatever was posted as it ended.
     */
    public static void handle(Intent intent) throws Exception {
        GeofenceIntentService service = Robolectric.buildIntentService(GeofenceIntentService.class).create().get();
        Thread worker = new Thread(() -> {
            Looper.prepare();
            service.onHandleIntent(intent);
        });
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J23: a favourite punt landing, whose route has no timetable, gets its alert without departures.
    @Test
    public void aFavouriteWithoutTimetableGetsItsAlert() throws Exception {
        BusFinderDBAdapter db = new BusFinderDBAdapter(app).open();
        long id = db.insertUpdateFavourite(new FavouriteStop(new FerryStop("F3", 200, -37.8386, 144.8866,
                "Spotswood Punt Landing", null, false, false, Collections.singletonList("102"), null), "Route P"));
        db.close();
        // The intent is handled directly rather than through a fence, with the favourite's id in
        // the URI query. Its notification is then looked up under that row id narrowed to int.
        handle(new Intent("com.zaltaza.busfinder.ACTION_TEST", Uri.parse("com.zaltaza.busfinder.ACTION_TEST?favouriteid=" + id)));
        assertEquals("Spotswood Punt Landing", shadowOf(manager).getNotification((int) id).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    // The service's worker thread ends when the service is destroyed.
    @Test
    public void destroyingTheServiceEndsItsWorkerThread() throws Exception {
        // Threads alive before create are recorded, so the service's worker can be found as the
        // one new thread with that name; get throws if none appeared.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        IntentServiceController<GeofenceIntentService> service = Robolectric.buildIntentService(GeofenceIntentService.class).create();
        Thread worker = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().equals("IntentService[GeofenceIntentService]")).findFirst().get();
        service.destroy();
        worker.join(5000);
        assertFalse(worker.isAlive());
    }

    /** A favourite of stop 18500, where the tests' fences are. */
    public static FavouriteStop flindersStreet() {
        return new FavouriteStop(new FerryStop("18500", 2, -37.8179, 144.9646,
                "Flinders St/Elizabeth St", null, false, false, Collections.<String>emptyList(), null), "Route 216");
    }

    // J22 + J23: entering a favourite's fence shows its next departures, leaving clears them, and
    // the notification's Unfavourite action deletes the favourite and its fence.
    @Test
    public void enteringAFavouritesFenceShowsItsDeparturesAndLeavingClearsThem() throws Exception {
        standin.StandInServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BusFinderDBAdapter db = new BusFinderDBAdapter(app).open();
        long id = db.insertUpdateFavourite(flindersStreet());
        db.close();
        // a premium user's app, started, adds the favourite's fence (MapActivity.registerGeofences)
        FavouritesJobsTest.premium();
        Robolectric.buildActivity(MapActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MapActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Draining them here leaves the started-service queue empty, so moveTo hands only fence
        // intents to handle.
        while (shadowOf(app).getNextStartedService() != null) // the app's own services, not fence events
            ;

        // The point -37.8300, 144.9800 is about 1.9 km from the stop at -37.8179, 144.9646 and
        // gets no notification, while -37.8181, 144.9647 is about 24 m away and enters the fence.
        moveTo(-37.8300, 144.9800);
        assertNull(shadowOf(manager).getNotification((int) id));
        moveTo(-37.8181, 144.9647);
        Notification notification = shadowOf(manager).getNotification((int) id);
        assertEquals("nearbyStop", notification.getChannelId());
        assertEquals("Flinders St/Elizabeth St", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String departures = notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        String[] lines = departures.split("\n");
        // Each line must be a bullet, some text, " - ", a number, a space and more text, and there
        // must be at least two lines. The whole text serves as the failure message.
        assertTrue(departures, lines.length > 1 && departures.matches("(\u2022.+ - \\d+ .+\n?)+"));
        // The collapsed text is the first line without its bullet, plus a count of the rest, so
        // three lines give "<first line> +2 more".
        assertEquals(lines[0].substring(1) + " +" + (lines.length - 1) + " more", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        moveTo(-37.8300, 144.9800);
        assertNull(shadowOf(manager).getNotification((int) id));

        moveTo(-37.8181, 144.9647);
        notification = shadowOf(manager).getNotification((int) id);
        assertEquals(app.getString(R.string.unfavourite), notification.actions[2].title.toString());
        // Sending the Unfavourite action's PendingIntent starts the service again, and its intent
        // is handled the same way as a fence event.
        notification.actions[2].actionIntent.send();
        handle(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(manager).getNotification((int) id));
        assertEquals(app.getString(R.string.unfavourited), ShadowToast.getTextOfLatestToast());
        db.open();
        assertNull(db.findFavouriteById(id));
        db.close();
        // A move out after unfavouriting starts no service, which shows the fence was removed
        // along with the favourite.
        moveTo(-37.8300, 144.9800);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
