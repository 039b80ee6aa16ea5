// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model, Google Play services): a marker kept
// in its map's memory.
package com.google.android.gms.maps.model;

public final class Marker {
	private final String id;
	private final Runnable onRemove;
	private LatLng position;
	private String title;
	private String snippet;
	private BitmapDescriptor icon;
	private boolean visible;
	private float zIndex;
	private Object tag;
	private boolean infoWindowShown;

	/** Made by GoogleMap.addMarker only. */
	public Marker(String id, MarkerOptions options, Runnable onRemove) {
		if (options.getPosition() == null)
			throw new IllegalArgumentException("Position must be specified");
		this.id = id;
		this.onRemove = onRemove;
		position = options.getPosition();
		title = options.getTitle();
		snippet = options.getSnippet();
		icon = options.getIcon();
		visible = options.isVisible();
		zIndex = options.getZIndex();
	}

	public String getId() {
		return id;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng latLng) {
		if (latLng == null)
			throw new IllegalArgumentException("latlng cannot be null - a position is required.");
		position = latLng;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		if (!visible)
			infoWindowShown = false;
	}

	public float getZIndex() {
		return zIndex;
	}

	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void showInfoWindow() {
		if (visible)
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

	@Override
	public boolean equals(Object o) {
		return o instanceof Marker && id.equals(((Marker) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
