package com.zaltaza.busfinder;

import android.view.View;

import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class DisruptionsLoadCallback extends AjaxCallback<V3DisruptionsResponse> {
	/**
	 * Stores the loaded disruptions and updates the stop summary with them if
	 * it is still visible when the query returns.
	 */
	final MapActivity activity;
	
	DisruptionsLoadCallback(MapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String key, V3DisruptionsResponse response, AjaxStatus lookupResult) {
		// A null response keeps the previous disruptions and their load time.
		if (response == null)
			return;
		activity.disruptionsFetchedAt = System.currentTimeMillis();
		activity.disruptions = response.getDisruptions();

		// refresh the stop view if it's still visible.
		StopSummaryFragment stopSummary = activity.getStopSummaryFragment();
		if (stopSummary != null) {
			stopSummary.setDisruptions(activity.disruptions);
			// The stop is only shown again while the bottom drawer is visible, so a hidden drawer
			// is not reopened.
			if (activity.bottomDrawer.getVisibility() == View.VISIBLE)
				activity.showStop(stopSummary.getStop());
		}
	}
}
