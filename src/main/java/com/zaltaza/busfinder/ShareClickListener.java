/*
 * Opens the system share chooser with the app's share intent when its preference is clicked.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.preference.Preference;

import routes.SpanUtils;

class ShareClickListener implements Preference.OnPreferenceClickListener{
    final BusFinderPreferenceActivity activity;

    ShareClickListener(BusFinderPreferenceActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = SpanUtils.getShareIntent(activity);
        // A chooser makes the system list share targets under the app's share title each time,
        // instead of using a remembered default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share_app)));
        return true;
    }
}
