package com.zaltaza.busfinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Pads the map below the top bar and above the disruptions container of the
 * bottom drawer.
 */
class ViewportPaddingCallback implements OnMapReadyCallback {
	final com.zaltaza.busfinder.MapActivity activity;
	
	ViewportPaddingCallback(com.zaltaza.busfinder.MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapReady(GoogleMap map) {
		// The container height is read at call time. It is 0 if the drawer has not been laid out
		// yet.
		map.setPadding(0, activity.topOffset, 0, activity.bottomDrawer.findViewById(R.id.disruptions_container).getHeight());
	}
}
