// Stand-in for Google Maps' TileOverlay (com.google.android.gms.maps.model, Google Play services): an overlay
// kept in its map's memory; nothing is drawn, so its tiles are read from the provider only when asked for.
package com.google.android.gms.maps.model;

public final class TileOverlay {
	private final TileProvider tileProvider;
	private boolean visible = true;

	/** Made by GoogleMap.addTileOverlay only. */
	public TileOverlay(TileOverlayOptions options) {
		if (options.getTileProvider() == null)
			throw new IllegalArgumentException("tileProvider must not be null");
		tileProvider = options.getTileProvider();
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** Stand-in only: the tile the overlay would draw at x, y, zoom, read from its provider. */
	public Tile getTile(int x, int y, int zoom) {
		return tileProvider.getTile(x, y, zoom);
	}
}
