/*
 * Feeds MyGcmListenerService a push intent, builds and starts the service with it under
 * Robolectric, then reads the resulting notifications back from the shadow NotificationManager. A
 * notification is found under the hash code of the pushed title, and a group summary under the
 * hash of its comma-joined routes. The first test seeds the stored list of routes last sent for
 * registration, which decides which route numbers are bolded. The second test sends a payload with
 * only a title and provider to check the defaults.
 */
package com.zaltaza.busfinder.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.zaltaza.busfinder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    // J25: a pushed Twitter disruption becomes a notification on the Twitter channel, titled with
    // its routes and author, with the routes this device registered in bold.
    @Test
    public void showsAPushedDisruptionWithTheRegisteredRoutesInBold() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() stores the value before the service is built. Route 903 is not in the push, so
        // only 216 can match.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_notification_last_routes_sent", "216,903").commit();
        String title = "Delays on routes 220 and 216 near Flinders St";
        // The intent carries its fields as extras, with the disruption payload as a JSON string in
        // jsonData.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/global")
                .putExtra("notificationType", "1")
                .putExtra("jsonData", "{\"title\":\"" + title + "\",\"provider\":\"Twitter\",\"author\":\"@ptv_bus\","
                        + "\"disruptionType\":\"Delays\",\"routes\":[\"220\",\"216\"],\"url\":\"http://127.0.0.1:18089/disruptions/1\","
                        + "\"date\":\"2026-12-16T03:00:00.000Z\"}");
        // startCommand(0, 1) passes no flags and start id 1, which delivers the push intent to the
        // service.
        Robolectric.buildService(MyGcmListenerService.class, push).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(title.hashCode());
        // The channel id is disruption_ followed by the pushed provider, and the channel itself
        // must exist on the manager.
        assertEquals("disruption_Twitter", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("disruption_Twitter"));
        // The title lists the routes in ascending order, 216 before 220 although they were pushed
        // as 220 then 216, followed by the disruption type and the author.
        assertEquals("Rts 216 and 220 Delays: @ptv_bus", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Spanned text = (Spanned) notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        // There is exactly one bold span because, of the two pushed routes, only 216 appears in
        // the stored list.
        assertEquals(1, bold.length);
        assertEquals("216", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());
        assertEquals(app.getString(R.string.view_map), notification.actions[0].title.toString());
        // grouped under a summary for the same routes
        assertEquals("216,220", notification.getGroup());
        assertNotNull(shadowOf(manager).getNotification("216,220".hashCode()));
    }

    // J25: a push that lists no routes is shown under the plain title, in no group.
    @Test
    public void showsAPushWithoutRoutes() {
        String title = "Buses replace trains between Clifton Hill and Hurstbridge";
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("notificationType", "1")
                .putExtra("jsonData", "{\"title\":\"" + title + "\",\"provider\":\"PTV\"}");
        Robolectric.buildService(MyGcmListenerService.class, push).create().startCommand(0, 1);

        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(title.hashCode());
        // Without routes the title falls back to a fixed text instead of the routes-and-author
        // form.
        assertEquals("Bus Disruption", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(notification.getGroup());
    }
}
