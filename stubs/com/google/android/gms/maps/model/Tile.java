// Stand-in for Google Maps' Tile (com.google.android.gms.maps.model, Google Play services).
package com.google.android.gms.maps.model;

public final class Tile {
	public final byte[] data;

	public Tile(int width, int height, byte[] data) {
		this.data = data;
	}
}
