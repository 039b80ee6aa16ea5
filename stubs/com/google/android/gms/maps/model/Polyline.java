// Stand-in for Google Maps' Polyline (com.google.android.gms.maps.model, Google Play services): a line on a map
// that draws nothing, so removing it changes nothing.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final List<LatLng> points;

	/** Made by GoogleMap.addPolyline only. */
	public Polyline(PolylineOptions options) {
		points = new ArrayList<>(options.getPoints());
	}

	public List<LatLng> getPoints() {
		return new ArrayList<>(points);
	}

	public void remove() {
	}
}
