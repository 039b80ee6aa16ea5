// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps, Google Play services): the map's on-screen
// controls, kept as flags since nothing is drawn.
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean mapToolbarEnabled = true;
	private boolean zoomControlsEnabled = true;

	UiSettings() {
	}

	public void setMapToolbarEnabled(boolean enabled) {
		mapToolbarEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}
}
