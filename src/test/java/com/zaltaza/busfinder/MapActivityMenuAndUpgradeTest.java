/*
 * Drives MapActivity under Robolectric to check two behaviours: the test-notification menu item
 * posting a notification whose tap opens a store page, and the dialog shown after an upgrade.
 * Before each test, launch starts the StandInServer, builds and sets up a fresh activity through
 * an ActivityController, then idles the main looper. The upgrade test needs that idle, because it
 * reads the dialog opened during startup without tapping anything first.
 */
package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MapActivityMenuAndUpgradeTest {
    /**
     * Robolectric's application object, used in both tests for system services, string resources
     * and the default shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the upgrade test can pause and resume the same activity instance after the dialog is
     * dismissed.
     */
    private ActivityController<MapActivity> controller;

    @Before
    public void launch() {
        standin.StandInServer.start();
        controller = Robolectric.buildActivity(MapActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MapActivity.class)).setup();
        // Runs every task queued on the main looper during setup, so whatever the activity posted
        // while starting exists before a test inspects the shadows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J26: the test-notification item of the app's menu posts the "please update" disruption, which opens the store page.
    @Test
    public void testNotificationItemPostsADisruptionNotification() throws Exception {
        MapActivity activity = controller.get();
        // A plain RoboMenu receives the activity's own menu resource, so the item can be found by
        // id and handed straight to onOptionsItemSelected with no toolbar involved.
        RoboMenu menu = new RoboMenu(activity);
        activity.getMenuInflater().inflate(R.menu.activity_map, menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.menu_test_notification));
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Takes the last notification in the posted list, which is the one the menu item posted
        // most recently.
        Notification notification = posted.get(posted.size() - 1);
        assertEquals("Please update to continue using Bus Finder. Your existing version will no longer work.",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("https://play.google.com/store/apps/details?id=com.zaltaza.busfinder",
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    // J31: after an upgrade the "what's new" dialog shows once; OK stores the version so it stays away.
    @Test
    public void upgradeDialogShowsOnceAndStoresTheVersion() {
        // No action comes before this call, so the dialog found here can only have been opened by
        // the startup.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.update_title), shadowOf(dialog).getTitle().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.about_text)).getText().toString().startsWith("Updated to version 1.0."));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // A getInt default of 0 means a key that was never written fails this check, so the value
        // 1 can only come from the OK click.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_last_version_code", 0));
        // A resume of the same activity, and then a second fresh launch, must both leave the
        // latest dialog as the very object dismissed above, which proves no new dialog was opened.
        controller.pause().resume();
        Robolectric.buildActivity(MapActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MapActivity.class)).setup();
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());
    }
}
