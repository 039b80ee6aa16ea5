// Stand-in for Google Play services' LocationServices (com.google.android.gms.location): the fused location
// hands on to the platform LocationManager's last known fixes (which Robolectric's shadow can set); geofences
// are kept in memory by GeofenceRegistry.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {
	public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

	public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
		/** The newest of the platform providers' last known fixes, or null when there is none. */
		@Override
		public Location getLastLocation(GoogleApiClient client) {
			if (!client.isConnected())
				throw new IllegalStateException("GoogleApiClient is not connected yet.");
			Context context = client.getContext();
			if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission to perform any location operations.");
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Location newest = null;
			for (String provider : manager.getAllProviders()) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (newest == null || location.getTime() > newest.getTime()))
					newest = location;
			}
			return newest;
		}
	};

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
