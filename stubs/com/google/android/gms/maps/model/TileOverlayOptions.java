// Stand-in for Google Maps' TileOverlayOptions (com.google.android.gms.maps.model, Google Play services).
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
	private TileProvider tileProvider;
	private float zIndex;
	private boolean visible = true;
	private boolean fadeIn = true;
	private float transparency;

	public TileOverlayOptions() {
	}

	public TileOverlayOptions tileProvider(TileProvider tileProvider) {
		this.tileProvider = tileProvider;
		return this;
	}

	public TileOverlayOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public TileOverlayOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}

	public TileOverlayOptions fadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
		return this;
	}

	public TileOverlayOptions transparency(float transparency) {
		if (transparency < 0 || transparency > 1)
			throw new IllegalArgumentException("Transparency must be in the range [0..1]");
		this.transparency = transparency;
		return this;
	}

	public TileProvider getTileProvider() {
		return tileProvider;
	}

	public float getZIndex() {
		return zIndex;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean getFadeIn() {
		return fadeIn;
	}

	public float getTransparency() {
		return transparency;
	}
}
