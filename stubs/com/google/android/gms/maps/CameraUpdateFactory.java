// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps, Google Play services).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	/**
	 * Works with no map initialized, unlike Google Maps, which then throws.
	 */
	public static CameraUpdate newLatLng(final LatLng latLng) {
		return new CameraUpdate(current -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
	}

	public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
		return new CameraUpdate(current -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
	}
}
