/*
 * Opens the geofence radius setting when its preference is clicked. With fine location permission
 * granted, it shows a dialog with a seek bar in steps of 5 that starts at the stored radius.
 * RadiusSeekBarListener updates the label as the bar moves, and RadiusConfirmListener saves the
 * value on OK. Without the permission, it sends the user to the app's system details screen.
 */
package com.zaltaza.busfinder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

class GeofenceClickListener implements Preference.OnPreferenceClickListener{
    final BusFinderPreferenceActivity activity;

    GeofenceClickListener(BusFinderPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean locationEnabled = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (locationEnabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = LayoutInflater.from(activity.getDialogContext(builder));
            View seekBarView = inflater.inflate(R.layout.dialog_crowd_size, null, false);
            TextView label = seekBarView.findViewById(R.id.text1);
            // The stored radius defaults to 100 when none has been saved.
            int radius = PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_geofence_radius", 100);
            SeekBar bar = seekBarView.findViewById(R.id.radius_seek_bar);
            // 400 steps of 5 give a top radius of 2000.
            bar.setMax(400);
            // The listener is attached before setProgress, so when the starting value differs from
            // the bar's initial 0, onProgressChanged fills the label.
            bar.setOnSeekBarChangeListener(new RadiusSeekBarListener(this, label));
            // Integer division drops any remainder: a stored 100 gives progress 20, and a stored
            // 103 also gives 20, shown as 100.
            bar.setProgress(radius/5);
            builder.setView(seekBarView)
                    .setTitle(preference.getTitle())
                    .setPositiveButton(R.string.OK, new RadiusConfirmListener(this, bar))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            // Without the location permission, send the user to the app's system settings
            Intent settings = new Intent();
            settings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settings.addCategory(Intent.CATEGORY_DEFAULT);
            // The package: URI picks this app's own details page.
            settings.setData(Uri.parse("package:" + activity.getPackageName()));
            // The flags open the settings screen in a new task, kept out of history and out of the
            // recents list.
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            settings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            activity.startActivity(settings);
        }

        // True in both branches, so the click always counts as handled.
        return true;
    }
}
