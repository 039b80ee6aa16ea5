// Stand-in for Google Maps' Projection (com.google.android.gms.maps, Google Play services): Web Mercator
// between the map view's pixels and LatLng, for the camera (north up, no tilt) and padding in effect.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
	private final double worldPx;
	private final double targetX;
	private final double targetY;
	private final double centreX;
	private final double centreY;
	private final int width;
	private final int height;

	Projection(CameraPosition camera, float tileSize, int width, int height, int[] padding) {
		worldPx = tileSize * Math.pow(2, camera.zoom);
		targetX = x(camera.target.longitude);
		targetY = y(camera.target.latitude);
		centreX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
		centreY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
		this.width = width;
		this.height = height;
	}

	/** Longitude to the Mercator x of the world in [0, 1). */
	static double x(double longitude) {
		return (longitude + 180) / 360;
	}

	/** Latitude to the Mercator y of the world, 0 at the top. */
	static double y(double latitude) {
		double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	public LatLng fromScreenLocation(Point point) {
		double wx = targetX + (point.x - centreX) / worldPx;
		double wy = targetY + (point.y - centreY) / worldPx;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
		return new LatLng(lat, wx * 360 - 180);
	}

	public Point toScreenLocation(LatLng location) {
		double dx = x(location.longitude) - targetX;
		if (dx > 0.5)
			dx -= 1;
		else if (dx < -0.5)
			dx += 1;
		return new Point((int) Math.round(centreX + dx * worldPx),
				(int) Math.round(centreY + (y(location.latitude) - targetY) * worldPx));
	}

	public VisibleRegion getVisibleRegion() {
		LatLng farLeft = fromScreenLocation(new Point(0, 0));
		LatLng farRight = fromScreenLocation(new Point(width, 0));
		LatLng nearLeft = fromScreenLocation(new Point(0, height));
		LatLng nearRight = fromScreenLocation(new Point(width, height));
		return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
	}
}
