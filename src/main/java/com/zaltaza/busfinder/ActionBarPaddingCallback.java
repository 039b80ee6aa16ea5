/*
 * Runs once the map is ready and reads the activity's topOffset and selected stop fields. A held
 * stop id is first re-selected through the map fragment. The map is then padded with the top
 * offset and, while a stop is selected, with the detail pane height at the bottom.
 */
package com.zaltaza.busfinder;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import routes.SpanUtils;

class ActionBarPaddingCallback implements OnMapReadyCallback {
	/**
	 * Pads the map below the action bar and, when a stop is selected, above
	 * the detail pane.
	 */
		final com.zaltaza.busfinder.MapActivity activity;
		
		ActionBarPaddingCallback(com.zaltaza.busfinder.MapActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onMapReady(GoogleMap map) {
			int actionBarHeight = activity.topOffset;
			int bottomPadding = 0;
			if (activity.selectedStopId != null) {
				activity.getMapFragment().selectStop(activity.selectedStopId, activity.selectedStopMode, 2, false,
						false, false, true, null);
				bottomPadding = activity.getResources().getDimensionPixelOffset(R.dimen.detail_pane_height);
			}
			Log.d("MapActivity", "ActionBarHeight: " + actionBarHeight + "px, " + SpanUtils.pxToDp(actionBarHeight) + "dp. " +
			"map padding: " + bottomPadding+ "px, " + SpanUtils.pxToDp(bottomPadding) + "dp.");
			// Side padding stays zero. With no selected stop the bottom is zero, so the map
			// reaches the bottom edge.
			map.setPadding(0, actionBarHeight, 0, bottomPadding);
			
		}
	}
