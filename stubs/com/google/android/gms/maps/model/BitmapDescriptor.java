// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model, Google Play services): says
// which image a marker shows; nothing is drawn.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
	final int resourceId;
	final Bitmap bitmap;
	final float hue;

	BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
		this.resourceId = resourceId;
		this.bitmap = bitmap;
		this.hue = hue;
	}

	@Override
	public String toString() {
		return resourceId != 0 ? "resource " + resourceId : bitmap != null ? "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() : "default marker hue " + hue;
	}
}
