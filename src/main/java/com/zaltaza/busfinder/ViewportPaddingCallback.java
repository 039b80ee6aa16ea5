package com.zaltaza.busfinder;

import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.e_2;

/**
 * Pads the map below the top bar and above the disruptions container of the
 * bottom drawer.
 */
class ViewportPaddingCallback implements e_2 {
	final com.zaltaza.busfinder.MapActivity activity;
	
	ViewportPaddingCallback(com.zaltaza.busfinder.MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(c_2 map) {
		// The container height is read at call time. It is 0 if the drawer has not been laid out
		// yet.
		map.a(0, activity.topOffset, 0, activity.bottomDrawer.findViewById(R.id.disruptions_container).getHeight());
	}
}
