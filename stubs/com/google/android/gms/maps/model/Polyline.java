// Stand-in for Google Maps' Polyline (com.google.android.gms.maps.model, Google Play services): a line kept in
// its map's memory.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final Runnable onRemove;
	private final List<LatLng> points;

	/** Made by GoogleMap.addPolyline only; onRemove takes the line off that map. */
	public Polyline(PolylineOptions options, Runnable onRemove) {
		this.onRemove = onRemove;
		points = new ArrayList<>(options.getPoints());
	}

	public List<LatLng> getPoints() {
		return new ArrayList<>(points);
	}

	public void remove() {
		onRemove.run();
	}
}
