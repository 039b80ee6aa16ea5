/*
 * Saves the geofence radius chosen on the seek bar when the dialog's OK button is pressed, then
 * refreshes that preference's summary.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

class RadiusConfirmListener implements DialogInterface.OnClickListener {
    final GeofenceClickListener owner;
    final SeekBar bar;

    RadiusConfirmListener(GeofenceClickListener owner, SeekBar bar) {
        this.owner = owner;
        this.bar = bar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is in steps of 5 with a floor of 5: progress 0 saves 5, and progress 20 saves
        // 100.
        int radius = Math.max(5, bar.getProgress() * 5);
        // commit writes synchronously, so the summary refresh below sees the new value.
        PreferenceManager.getDefaultSharedPreferences(owner.activity).edit().putInt("pref_geofence_radius", radius).commit();
        owner.activity.updatePreferenceSummary(owner.activity.findPreference("pref_geofence_radius"));
    }
}
