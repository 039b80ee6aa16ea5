/*
 * Runs RegistrationIntentService against a local HTTP server started by StandInServer and reads
 * back what the server received. register runs onHandleIntent on a worker thread and idles the
 * main looper until the thread ends; registration fetches the server's records and picks the one
 * for a token. The test stores premium status and two favourites and then registers. It checks the
 * routes, flags, version and stored preferences, then registers again unchanged, and finally
 * registers forced with notifications switched off.
 */
package com.zaltaza.busfinder.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltaza.busfinder.FavouritesJobsTest;
import com.zaltaza.busfinder.R;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.FerryStop;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences hold the last token and routes the service sent, and the flag
     * the test uses to switch notifications off.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Runs the service's intent on a worker thread, as IntentService does, while the main looper delivers. */
    private void register(boolean forceUpdate) throws Exception {
        RegistrationIntentService service = Robolectric.buildIntentService(RegistrationIntentService.class).create().get();
        // Calling onHandleIntent directly bypasses the IntentService queue; the lambda captures
        // forceUpdate from the parameter.
        Thread worker = new Thread(() -> service.onHandleIntent(new Intent(app, RegistrationIntentService.class).putExtra("forceUpdate", forceUpdate)));
        worker.start();
        // Work the service posts to the main looper only runs when the looper is idled, so the
        // loop keeps draining it. join(10) bounds each wait so that a task posted later is run
        // while the worker waits on it.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
    }

    /** The record the backend stand-in holds for this token. */
    private static JsonObject registration(String token) throws Exception {
        try (InputStream in = new URL(standin.StandInServer.start() + "/standin/registrations").openStream()) {
            // The response body is read whole as UTF-8 and parsed as a JSON array of records, each
            // identified by its regId.
            for (JsonElement record : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray())
                if (record.getAsJsonObject().get("regId").getAsString().equals(token))
                    return record.getAsJsonObject();
        }
        // No record matched the token, so the test fails with the token in the message.
        throw new AssertionError("not registered: " + token);
    }

    // J24: the favourites' routes and the premium flag reach the backend; what was sent is stored,
    // an unchanged resend is skipped, and switching notifications off registers no routes.
    @Test
    public void registersTheFavouritesRoutesAndSkipsAnUnchangedResend() throws Exception {
        standin.StandInServer.start();
        FavouritesJobsTest.premium();
        BusFinderDBAdapter db = new BusFinderDBAdapter(app).open();
        // The two favourites' labels name routes 903 and 216, then 216 again, so the same route
        // appears twice.
        db.insertUpdateFavourite(new FavouriteStop(new FerryStop("18500", 2, -37.8179, 144.9646, "Flinders St/Elizabeth St",
                null, false, false, Collections.<String>emptyList(), null), "Rts 903, 216"));
        db.insertUpdateFavourite(new FavouriteStop(new FerryStop("18510", 2, -37.8107, 144.9652, "Lonsdale St/Swanston St",
                null, false, false, Collections.<String>emptyList(), null), "Route 216"));
        db.close();

        register(false);
        String token = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_defaultSenderId), "GCM", null);
        JsonObject sent = registration(token);
        // The sent list holds each route once in ascending order, although 903 was named first and
        // 216 twice.
        assertEquals("[\"216\",\"903\"]", sent.get("metroBusRoutes").toString());
        assertTrue(sent.get("hasUpgrade1").getAsBoolean());
        assertEquals(31, sent.get("appVersionCode").getAsInt());
        // The stored value is the same sorted routes joined by commas, which a later run can
        // compare against.
        assertEquals("216,903", prefs.getString("pref_notification_last_routes_sent", null));
        assertEquals(token, prefs.getString("pref_notification_last_id_sent", null));
        assertTrue(GcmPubSub.getInstance(app).getSubscribedTopics(token).contains("/topics/global"));

        String sentAt = sent.get("lastModifiedDate").getAsString();
        // The pause makes any new send produce a different lastModifiedDate, so an equal date
        // shows the second call sent nothing.
        Thread.sleep(5);
        register(false);
        assertEquals(sentAt, registration(token).get("lastModifiedDate").getAsString());

        prefs.edit().putBoolean("pref_notification_disruptions_enabled", false).commit();
        // With disruptions disabled, the forced run sends an empty route list, and the stored
        // routes become an empty string rather than being removed.
        register(true);
        JsonObject off = registration(token);
        // A changed date shows this run reached the server.
        assertNotEquals(sentAt, off.get("lastModifiedDate").getAsString());
        assertEquals("[]", off.get("metroBusRoutes").toString());
        assertEquals("", prefs.getString("pref_notification_last_routes_sent", null));
    }
}
