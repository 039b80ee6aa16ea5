// Stand-in for Google Play services' Geofence (com.google.android.gms.location).
package com.google.android.gms.location;

public interface Geofence {
	int GEOFENCE_TRANSITION_ENTER = 1;
	int GEOFENCE_TRANSITION_EXIT = 2;
	long NEVER_EXPIRE = -1L;

	String getRequestId();

	final class Builder {
		private String requestId;
		private int transitionTypes;
		private double latitude;
		private double longitude;
		private float radius;
		private boolean regionSet;
		private long expirationDuration = Long.MIN_VALUE;

		public Builder setRequestId(String requestId) {
			this.requestId = requestId;
			return this;
		}

		public Builder setTransitionTypes(int transitionTypes) {
			this.transitionTypes = transitionTypes;
			return this;
		}

		public Builder setCircularRegion(double latitude, double longitude, float radius) {
			this.latitude = latitude;
			this.longitude = longitude;
			this.radius = radius;
			regionSet = true;
			return this;
		}

		public Builder setExpirationDuration(long durationMillis) {
			expirationDuration = durationMillis;
			return this;
		}

		public Geofence build() {
			if (requestId == null)
				throw new IllegalArgumentException("Request ID not set.");
			if (transitionTypes == 0)
				throw new IllegalArgumentException("Transitions types not set.");
			if (!regionSet)
				throw new IllegalArgumentException("Geofence region not set.");
			if (expirationDuration == Long.MIN_VALUE)
				throw new IllegalArgumentException("Expiration not set.");
			// Expiration is checked but not kept, so these fences never expire, unlike real ones,
			// which are dropped once the duration passes.
			return new CircularGeofence(requestId, transitionTypes, latitude, longitude, radius);
		}
	}
}
