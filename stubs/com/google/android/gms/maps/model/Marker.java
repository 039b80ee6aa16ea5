// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model, Google Play services): a marker kept
// in its map's memory.
package com.google.android.gms.maps.model;

public final class Marker {
	private final Runnable onRemove;
	private final LatLng position;
	private final String title;
	private boolean infoWindowShown;

	/** Made by GoogleMap.addMarker only; onRemove takes the marker off that map. */
	public Marker(MarkerOptions options, Runnable onRemove) {
		if (options.getPosition() == null)
			throw new IllegalArgumentException("Position must be specified");
		this.onRemove = onRemove;
		position = options.getPosition();
		title = options.getTitle();
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void remove() {
		infoWindowShown = false;
		onRemove.run();
	}
}
