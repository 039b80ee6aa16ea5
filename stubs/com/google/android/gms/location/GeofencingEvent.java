// Stand-in for Google Play services' GeofencingEvent (com.google.android.gms.location): reads a geofence event
// from the intent that the stand-in's GeofencingApi sent through the registered PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {
	static final String EXTRA_TRANSITION = "com.google.android.gms.location.GeofencingEvent.transition";
	static final String EXTRA_GEOFENCES = "com.google.android.gms.location.GeofencingEvent.geofences";
	static final String EXTRA_LOCATION = "com.google.android.gms.location.GeofencingEvent.location";

	private final int transition;
	private final List<Geofence> triggeringGeofences;
	private final Location triggeringLocation;

	private GeofencingEvent(int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
		this.transition = transition;
		this.triggeringGeofences = triggeringGeofences;
		this.triggeringLocation = triggeringLocation;
	}

	/** Writes an event into the intent that is sent through a geofence's PendingIntent. */
	static void putInto(Intent intent, int transition, ArrayList<CircularGeofence> geofences, Location location) {
		intent.putExtra(EXTRA_TRANSITION, transition);
		intent.putExtra(EXTRA_GEOFENCES, geofences);
		intent.putExtra(EXTRA_LOCATION, location);
	}

	@SuppressWarnings("unchecked")
	public static GeofencingEvent fromIntent(Intent intent) {
		if (intent == null)
			return null;
		List<Geofence> geofences = null;
		ArrayList<CircularGeofence> sent = (ArrayList<CircularGeofence>) intent.getSerializableExtra(EXTRA_GEOFENCES);
		if (sent != null)
			geofences = new ArrayList<Geofence>(sent);
		return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, -1), geofences,
				(Location) intent.getParcelableExtra(EXTRA_LOCATION));
	}

	/**
	 * Never reports an error in this stub, unlike the library, whose event carries an error code
	 * when the geofence service fails, for example when it is not available.
	 */
	public boolean hasError() {
		return false;
	}

	public int getErrorCode() {
		return -1;
	}

	public int getGeofenceTransition() {
		return transition;
	}

	public List<Geofence> getTriggeringGeofences() {
		return triggeringGeofences;
	}

	public Location getTriggeringLocation() {
		return triggeringLocation;
	}
}
