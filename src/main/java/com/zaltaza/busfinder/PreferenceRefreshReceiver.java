/*
 * Refreshes the disruption notification preference summary whenever the broadcast it is registered
 * for arrives.
 */
package com.zaltaza.busfinder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PreferenceRefreshReceiver extends BroadcastReceiver {
    final BusFinderPreferenceActivity activity;

    PreferenceRefreshReceiver(BusFinderPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored; any broadcast received refreshes this one summary.
        activity.updatePreferenceSummary(activity.findPreference("pref_notification_disruptions_enabled"));
    }
}
