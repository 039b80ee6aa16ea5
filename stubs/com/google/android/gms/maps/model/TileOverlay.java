// Stand-in for Google Maps' TileOverlay (com.google.android.gms.maps.model, Google Play services): an overlay
// kept in its map's memory; its tiles are read from the provider when asked for, as nothing is drawn.
package com.google.android.gms.maps.model;

public final class TileOverlay {
	private final String id;
	private final Runnable onRemove;
	private final TileProvider tileProvider;
	private float zIndex;
	private boolean visible;
	private boolean fadeIn;
	private float transparency;

	/** Made by GoogleMap.addTileOverlay only. */
	public TileOverlay(String id, TileOverlayOptions options, Runnable onRemove) {
		if (options.getTileProvider() == null)
			throw new IllegalArgumentException("tileProvider must not be null");
		this.id = id;
		this.onRemove = onRemove;
		tileProvider = options.getTileProvider();
		zIndex = options.getZIndex();
		visible = options.isVisible();
		fadeIn = options.getFadeIn();
		transparency = options.getTransparency();
	}

	public String getId() {
		return id;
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

	public boolean getFadeIn() {
		return fadeIn;
	}

	public float getTransparency() {
		return transparency;
	}

	public void setTransparency(float transparency) {
		this.transparency = transparency;
	}

	public void remove() {
		onRemove.run();
	}

	/** Stand-in only: the tile the overlay would draw at x, y, zoom, read from its provider. */
	public Tile getTile(int x, int y, int zoom) {
		return tileProvider.getTile(x, y, zoom);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TileOverlay && id.equals(((TileOverlay) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
