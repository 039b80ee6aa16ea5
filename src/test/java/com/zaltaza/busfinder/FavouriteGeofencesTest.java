package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationServices;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.service.GeofenceIntentServiceTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouriteGeofencesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void favouriteAndRadius() {
        standin.StandInServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BusFinderDBAdapter db = new BusFinderDBAdapter(app).open();
        db.insertUpdateFavourite(GeofenceIntentServiceTest.flindersStreet());
        db.close();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_geofence_radius", 250).commit();
    }

    /** The app as launched; its location client connects on the main looper. */
    private void launch() {
        Robolectric.buildActivity(MapActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MapActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The favourite fence transitions fired as the device comes from far away to 200 m from the stop. */
    private List<Integer> approach() {
        List<Integer> fired = new ArrayList<>();
        for (double latitude : new double[] { -37.8300, -37.8161 }) {
            Location location = new Location("fused");
            location.setLatitude(latitude);
            location.setLongitude(144.9646);
            LocationServices.deliverLocation(app, location);
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null)
                if ("com.zaltaza.busfinder.ACTION_GEOFENCE_FAVOURITE".equals(intent.getAction()))
                    fired.add(GeofencingEvent.fromIntent(intent).getGeofenceTransition());
        }
        return fired;
    }

    // J22: once the billing service has told the app of the upgrade, its favourites get fences of
    // the radius from the settings; switching the setting off removes them at the next start.
    @Test
    public void premiumFavouritesGetFencesOfTheSetRadiusUntilSwitchedOff() throws Exception {
        FavouritesJobsTest.premium();
        launch();
        assertEquals(Arrays.asList(Geofence.GEOFENCE_TRANSITION_EXIT, Geofence.GEOFENCE_TRANSITION_ENTER), approach());

        CheckBoxPreference setting = (CheckBoxPreference) Robolectric.setupActivity(BusFinderPreferenceActivity.class)
                .findPreference("pref_geofence_favourites");
        assertTrue(setting.isEnabled() && setting.isChecked());
        setting.setChecked(false);
        launch();
        assertEquals(Collections.emptyList(), approach());
    }

    // J22: after the user leaves the app and comes back, unfavouriting the shown stop removes its fence.
    @Test
    public void unfavouritingAfterComingBackRemovesTheFence() throws Exception {
        FavouritesJobsTest.premium();
        FavouritesJobsTest jobs = new FavouritesJobsTest();
        jobs.start(StopSummaryTest.showStop("18500"));
        assertTrue(MapScreenTest.settle(() -> jobs.showsStop("Flinders St/Elizabeth St"), 50));
        jobs.controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        jobs.clickMenu(R.id.unfav);
        assertTrue(jobs.stored().isEmpty());
        assertEquals(Collections.emptyList(), approach());
    }

    // J22: a free user's favourites get no fences.
    @Test
    public void freeUsersFavouritesGetNoFences() {
        launch();
        assertEquals(Collections.emptyList(), approach());
    }
}
