/*
 * Drives the settings screen as built by Robolectric. Preferences are looked up by key and their
 * click listeners called directly, and the dialogs they open are read back through
 * ShadowAlertDialog. Effects are checked where they land: stored shared preferences and summaries,
 * the next service or activity intent the shadows recorded, and links tapped inside dialog text.
 */
package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaltaza.busfinder.gcm.RegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BusFinderPreferenceActivityTest {

    // J30: for a free user the gated settings are locked and the donate entry is gone; the radius
    // dialog stores the chosen radius and the summary shows it.
    @Test
    public void radiusDialogStoresTheRadiusAndGatedSettingsStayLocked() {
        // Granted before the activity is built, so the screen starts as it would for a user who
        // allowed location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BusFinderPreferenceActivity activity = Robolectric.setupActivity(BusFinderPreferenceActivity.class);
        assertFalse(activity.findPreference("pref_geofence_favourites").isEnabled());
        assertFalse(activity.findPreference("pref_notification_disruptions_enabled").isEnabled());
        // Null rather than disabled: for a free user the donate entry is taken out of the screen.
        assertNull(activity.findPreference("pref_iab_donate"));
        Preference radius = activity.findPreference("pref_geofence_radius");
        // The summary before any radius has been stored.
        assertEquals("100m", radius.getSummary().toString());

        // Opens the dialog through the preference's listener rather than through a click on its
        // row.
        radius.getOnPreferenceClickListener().onPreferenceClick(radius);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.radius_seek_bar)).setProgress(50);
        // Progress 50 must read as 250 through the notification_radius string, which pins the seek
        // bar's scale at that point.
        assertEquals(activity.getString(R.string.notification_radius, 250), ((TextView) dialog.findViewById(R.id.text1)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the positive button's handler run before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(250, prefs.getInt("pref_geofence_radius", 0));
        // The summary must follow the stored value without the screen being rebuilt.
        assertEquals("250m", radius.getSummary().toString());
    }

    // J30 → J24: switching disruption notifications forces a new registration.
    @Test
    public void switchingDisruptionNotificationsForcesARegistration() {
        BusFinderPreferenceActivity activity = Robolectric.setupActivity(BusFinderPreferenceActivity.class);
        ((CheckBoxPreference) activity.findPreference("pref_notification_disruptions_enabled")).setChecked(false);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // Defaults to false here, so a missing extra fails as surely as a false one.
        assertTrue(started.getBooleanExtra("forceUpdate", false));
    }

    // J30: About and Copyright show their dialogs, whose links open the privacy and copyright pages,
    // and Share offers the app's store page through a chooser.
    @Test
    public void aboutCopyrightAndShareSendTheirIntents() {
        BusFinderPreferenceActivity activity = Robolectric.setupActivity(BusFinderPreferenceActivity.class);
        click(activity, "pref_about");
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The title format must be filled with version name "1.0" and version code 1.
        assertEquals(activity.getString(R.string.version_code_name, "1.0", 1), shadowOf(about).getTitle().toString());
        assertEquals(activity.getString(R.string.url_privacy_policy), openLink(activity, about).getDataString());

        click(activity, "pref_melway");
        AlertDialog copyright = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.fare_disclaimer), ((TextView) copyright.findViewById(R.id.text_summary)).getText().toString());
        assertEquals(activity.getString(R.string.url_copyright), openLink(activity, copyright).getDataString());

        click(activity, "pref_feedback");
        // Share is wrapped in a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Checks only the tail, the package id, not the start of the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zaltaza.busfinder"));
    }

    /**
     * Calls the listener directly; a preference without one would throw a NullPointerException.
     */
    private static void click(BusFinderPreferenceActivity activity, String key) {
        Preference pref = activity.findPreference(key);
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
    }

    /** Taps the link in the dialog's details text, as its LinkMovementMethod does. */
    private static Intent openLink(BusFinderPreferenceActivity activity, AlertDialog dialog) {
        TextView details = (TextView) dialog.findViewById(R.id.text_details);
        Spanned text = (Spanned) details.getText();
        // Takes the first URLSpan; its onClick starts an ACTION_VIEW intent for its URL, which the
        // shadow records.
        text.getSpans(0, text.length(), URLSpan.class)[0].onClick(details);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }
}
