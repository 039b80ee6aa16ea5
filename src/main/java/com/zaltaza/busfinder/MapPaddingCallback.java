package com.zaltaza.busfinder;

import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.e_2;

class MapPaddingCallback implements e_2 {
	/**
	 * Pads the map below the top bar only.
	 */
	final com.zaltaza.busfinder.MapActivity activity;
	
	MapPaddingCallback(com.zaltaza.busfinder.MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(c_2 map) {
		// The bottom stays at 0, unlike ViewportPaddingCallback, which leaves room for the
		// disruptions container.
		map.a(0, activity.topOffset, 0, 0);
	}
}
