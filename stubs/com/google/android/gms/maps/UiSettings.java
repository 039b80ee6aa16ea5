// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps, Google Play services): the map's on-screen
// controls; nothing is drawn, so the settings change nothing.
package com.google.android.gms.maps;

public final class UiSettings {
	UiSettings() {
	}

	public void setMapToolbarEnabled(boolean enabled) {
	}

	public void setZoomControlsEnabled(boolean enabled) {
	}
}
