/*
 * Sets the map's top padding to the activity's topOffset once the map is ready; because setPadding
 * replaces all four sides, any bottom padding is cleared.
 */
package com.zaltaza.busfinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapPaddingCallback implements OnMapReadyCallback {
	/**
	 * Pads the map below the top bar only.
	 */
	final com.zaltaza.busfinder.MapActivity activity;
	
	MapPaddingCallback(com.zaltaza.busfinder.MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapReady(GoogleMap map) {
		map.setPadding(0, activity.topOffset, 0, 0);
	}
}
