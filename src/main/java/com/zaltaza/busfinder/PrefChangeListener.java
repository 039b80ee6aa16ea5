/*
 * Watches shared preference changes for the preference screen and restarts notification
 * registration when the disruption notification setting changes.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.content.SharedPreferences;

import com.zaltaza.busfinder.gcm.RegistrationIntentService;

class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final BusFinderPreferenceActivity activity;

    PrefChangeListener(BusFinderPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                // Only the disruption notification key starts RegistrationIntentService, with
                // forceUpdate set to true; every other key falls through the switch with no
                // effect.
                switch (key) {
                    case "pref_notification_disruptions_enabled":
                        Intent intent = new Intent(activity, RegistrationIntentService.class);
                        intent.putExtra("forceUpdate", true);
                        activity.startService(intent);
                        break;
                }
            }
        }
