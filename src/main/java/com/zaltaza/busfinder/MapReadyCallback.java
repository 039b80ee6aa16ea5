/*
 * Turns on the map's my-location layer once the map is ready and logs under the map fragment's
 * class name; this Maps call needs a location permission to be granted already.
 */
package com.zaltaza.busfinder;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {
    final GMapFragment fragment;

    MapReadyCallback(GMapFragment gMapFragment) {
        fragment = gMapFragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(GMapFragment.class.getSimpleName(), "onMapReady onRequestPermissionsResult");
        googleMap.setMyLocationEnabled(true);
    }
}
