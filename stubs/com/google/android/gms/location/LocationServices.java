// Stand-in for Google Play services' LocationServices (com.google.android.gms.location): the location API that a
// GoogleApiClient is built with, and the GeofencingApi, whose geofences GeofenceRegistry keeps in memory.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.Api;

public class LocationServices {
	public static final Api API = new Api();

	public static final GeofencingApi GeofencingApi = new GeofenceRegistry();

	private LocationServices() {
	}

	/**
	 * Stand-in only: the device is now at this location, as Google Play services would learn it. The registered
	 * geofences it enters or leaves fire their PendingIntents (see GeofenceRegistry).
	 */
	public static void deliverLocation(Context context, Location location) {
		((GeofenceRegistry) GeofencingApi).deliver(context, location);
	}
}
