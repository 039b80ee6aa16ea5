// Stand-in for Google Play services' GeofencingApi (com.google.android.gms.location).
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Lacks the library's deprecated addGeofences overload that takes a list of geofences.
 */
public interface GeofencingApi {
	PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest geofencingRequest, PendingIntent pendingIntent);

	PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> geofenceRequestIds);

	PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent);
}
