// Part of the stand-in for Google Play services' location API (com.google.android.gms.location): the geofence
// that Geofence.Builder makes, a circle that the stand-in's GeofencingApi watches.
package com.google.android.gms.location;

import android.location.Location;

import java.io.Serializable;

final class CircularGeofence implements Geofence, Serializable {
	private final String requestId;
	final int transitionTypes;
	private final double latitude;
	private final double longitude;
	private final float radius;

	CircularGeofence(String requestId, int transitionTypes, double latitude, double longitude, float radius) {
		this.requestId = requestId;
		this.transitionTypes = transitionTypes;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	@Override
	public String getRequestId() {
		return requestId;
	}

	boolean contains(Location location) {
		float[] distance = new float[1];
		Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
		return distance[0] <= radius;
	}
}
