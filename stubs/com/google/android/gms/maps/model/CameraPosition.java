// Stand-in for Google Maps' CameraPosition (com.google.android.gms.maps.model, Google Play services).
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		if (target == null)
			throw new NullPointerException("null camera target");
		this.target = target;
		this.zoom = zoom;
		// Unlike the library, tilt is not held to 0 to 90 and bearing is not wrapped into 0 to
		// 360.
		this.tilt = tilt;
		this.bearing = bearing;
	}
}
