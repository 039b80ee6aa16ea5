/*
 * Keeps the geofence dialog label in step with the seek bar, showing the radius the current
 * progress stands for.
 */
package com.zaltaza.busfinder;

import android.widget.SeekBar;
import android.widget.TextView;

class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TextView label;
    final GeofenceClickListener owner;

    RadiusSeekBarListener(GeofenceClickListener owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int radius,
                                  boolean fromUser) {
        // Progress is shown times 5, so progress 40 shows 200; at progress 0 the label shows 0,
        // while the confirm step saves 5.
        label.setText(owner.activity.getString(R.string.notification_radius, radius * 5));
    }

    /**
     * Touch start and stop need no handling because the label follows every progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
