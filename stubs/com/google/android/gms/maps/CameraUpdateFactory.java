// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps, Google Play services).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLng(final LatLng latLng) {
		return new CameraUpdate((map, current) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
	}

	public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
		return new CameraUpdate((map, current) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
	}

	public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
		return new CameraUpdate((map, current) -> cameraPosition);
	}

	public static CameraUpdate zoomTo(final float zoom) {
		return new CameraUpdate((map, current) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
	}

	/** Centres the bounds and takes the largest zoom at which they fit in the map view less padding. */
	public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
		return new CameraUpdate((map, current) -> {
			int width = map.viewWidth() - 2 * padding;
			int height = map.viewHeight() - 2 * padding;
			if (width <= 0 || height <= 0)
				throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.");
			double dx = Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude);
			if (dx < 0)
				dx += 1;
			double dy = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
			double worldPx = Math.min(dx == 0 ? Double.MAX_VALUE : width / dx, dy == 0 ? Double.MAX_VALUE : height / dy);
			float zoom = (float) (Math.log(worldPx / map.tileSize()) / Math.log(2));
			return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
		});
	}
}
