// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model, Google Play services).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
	public static final float HUE_RED = 0.0f;
	public static final float HUE_ORANGE = 30.0f;
	public static final float HUE_YELLOW = 60.0f;
	public static final float HUE_GREEN = 120.0f;
	public static final float HUE_CYAN = 180.0f;
	public static final float HUE_AZURE = 210.0f;
	public static final float HUE_BLUE = 240.0f;
	public static final float HUE_VIOLET = 270.0f;
	public static final float HUE_MAGENTA = 300.0f;
	public static final float HUE_ROSE = 330.0f;

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId, null, 0);
	}

	public static BitmapDescriptor fromBitmap(Bitmap image) {
		if (image == null)
			throw new NullPointerException("image must not be null");
		return new BitmapDescriptor(0, image, 0);
	}

	public static BitmapDescriptor defaultMarker() {
		return new BitmapDescriptor(0, null, HUE_RED);
	}

	public static BitmapDescriptor defaultMarker(float hue) {
		if (hue < 0 || hue >= 360)
			throw new IllegalArgumentException("Hue must be in [0, 360): " + hue);
		return new BitmapDescriptor(0, null, hue);
	}
}
