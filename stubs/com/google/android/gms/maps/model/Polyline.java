// Stand-in for Google Maps' Polyline (com.google.android.gms.maps.model, Google Play services): a line kept in
// its map's memory.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final String id;
	private final Runnable onRemove;
	private List<LatLng> points;
	private float width;
	private int color;
	private float zIndex;
	private boolean visible;
	private boolean geodesic;

	/** Made by GoogleMap.addPolyline only. */
	public Polyline(String id, PolylineOptions options, Runnable onRemove) {
		this.id = id;
		this.onRemove = onRemove;
		points = new ArrayList<>(options.getPoints());
		width = options.getWidth();
		color = options.getColor();
		zIndex = options.getZIndex();
		visible = options.isVisible();
		geodesic = options.isGeodesic();
	}

	public String getId() {
		return id;
	}

	public List<LatLng> getPoints() {
		return new ArrayList<>(points);
	}

	public void setPoints(List<LatLng> points) {
		this.points = new ArrayList<>(points);
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getZIndex() {
		return zIndex;
	}

	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isGeodesic() {
		return geodesic;
	}

	public void remove() {
		onRemove.run();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Polyline && id.equals(((Polyline) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
