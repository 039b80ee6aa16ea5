// Part of the stand-in for Google Play services' location API (com.google.android.gms.location): the
// GeofencingApi. Registered geofences are kept in memory for the process. Each location handed to it (by
// LocationServices.deliverLocation) is checked against them; for the fences it enters or leaves, or that meet
// the request's initial trigger on the first location they see, the event is written into an intent and the
// fence's PendingIntent is sent with it, one intent per PendingIntent and transition.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class GeofenceRegistry implements GeofencingApi {
	private static final int UNKNOWN = 0;
	private static final int INSIDE = 1;
	private static final int OUTSIDE = 2;

	private static final class Registered {
		final CircularGeofence fence;
		final PendingIntent pendingIntent;
		final int initialTrigger;
		int state = UNKNOWN;

		Registered(CircularGeofence fence, PendingIntent pendingIntent, int initialTrigger) {
			this.fence = fence;
			this.pendingIntent = pendingIntent;
			this.initialTrigger = initialTrigger;
		}
	}

	private final Map<String, Registered> fences = new LinkedHashMap<>();
	private Location lastLocation;
	private Context application;

	/** Geofences belong to the application that added them: a new application (a new test) starts with none. */
	private synchronized void useApplication(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (app != application) {
			application = app;
			fences.clear();
			lastLocation = null;
		}
	}

	private static void checkConnected(GoogleApiClient client) {
		if (!client.isConnected())
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
	}

	private static PendingResult<Status> done() {
		final Status status = new Status();
		return new PendingResult<Status>() {
			@Override
			public Status await(long time, TimeUnit units) {
				return status;
			}
		};
	}

	@Override
	public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
		checkConnected(client);
		Context context = client.getContext();
		useApplication(context);
		if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			throw new SecurityException("Geofence usage requires ACCESS_FINE_LOCATION permission");
		synchronized (this) {
			for (Geofence geofence : request.getGeofences())
				fences.put(geofence.getRequestId(), new Registered((CircularGeofence) geofence, pendingIntent, request.getInitialTrigger()));
		}
		if (lastLocation != null)
			deliver(context, lastLocation);
		return done();
	}

	@Override
	public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> geofenceRequestIds) {
		checkConnected(client);
		useApplication(client.getContext());
		for (String id : geofenceRequestIds)
			fences.remove(id);
		return done();
	}

	@Override
	public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
		checkConnected(client);
		useApplication(client.getContext());
		fences.values().removeIf(registered -> registered.pendingIntent.equals(pendingIntent));
		return done();
	}

	void deliver(Context context, Location location) {
		useApplication(context);
		Map<PendingIntent, Map<Integer, ArrayList<CircularGeofence>>> events = new LinkedHashMap<>();
		synchronized (this) {
			lastLocation = location;
			for (Registered registered : fences.values()) {
				int state = registered.fence.contains(location) ? INSIDE : OUTSIDE;
				// Only enter or exit is ever raised here: a dwell transition, which the library
				// sends once the device has stayed in a fence for its loitering delay, never fires
				// in this stub, and an initial dwell trigger has no effect.
				int transition = state == INSIDE ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
				boolean fires = registered.state == UNKNOWN ? (registered.initialTrigger & transition) != 0 : registered.state != state;
				registered.state = state;
				if (fires && (registered.fence.transitionTypes & transition) != 0) {
					Map<Integer, ArrayList<CircularGeofence>> byTransition = events.get(registered.pendingIntent);
					if (byTransition == null)
						events.put(registered.pendingIntent, byTransition = new LinkedHashMap<>());
					if (!byTransition.containsKey(transition))
						byTransition.put(transition, new ArrayList<>());
					byTransition.get(transition).add(registered.fence);
				}
			}
		}
		for (Map.Entry<PendingIntent, Map<Integer, ArrayList<CircularGeofence>>> event : events.entrySet()) {
			for (Map.Entry<Integer, ArrayList<CircularGeofence>> fired : event.getValue().entrySet()) {
				Intent intent = new Intent();
				GeofencingEvent.putInto(intent, fired.getKey(), fired.getValue(), location);
				try {
					event.getKey().send(context, 0, intent);
				} catch (PendingIntent.CanceledException e) {
					synchronized (this) {
						fences.values().removeIf(registered -> registered.pendingIntent.equals(event.getKey()));
					}
				}
			}
		}
	}
}
