// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps, Google Play services): the device has no
// Google Play services, so the map draws nothing and keeps its state (camera, padding, map type, my-location
// flag, markers, polylines, tile overlays, listeners) in memory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {
	public static final int MAP_TYPE_NONE = 0;
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;
	public static final int MAP_TYPE_TERRAIN = 3;
	public static final int MAP_TYPE_HYBRID = 4;

	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocationEnabled;
	private final int[] padding = new int[4];

	GoogleMap() {
	}

	public final CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public final void setMapType(int type) {
		mapType = type;
	}

	public final int getMapType() {
		return mapType;
	}

	public final void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public final boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public final void setPadding(int left, int top, int right, int bottom) {
		padding[0] = left;
		padding[1] = top;
		padding[2] = right;
		padding[3] = bottom;
	}

	/** Stand-in only: the padding last set, as {left, top, right, bottom}. */
	public final int[] getPadding() {
		return padding.clone();
	}
}
