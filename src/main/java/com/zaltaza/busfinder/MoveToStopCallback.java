/*
 * Map-ready callback that animates the camera onto one stop, holding the stop and the animate flag
 * from construction so the move can wait until the map exists.
 */
package com.zaltaza.busfinder;

import android.util.Log;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.zaltaza.busfinder.dal.IStop;

class MoveToStopCallback implements OnMapReadyCallback {
    final GMapFragment fragment;
    final boolean animate;
    final IStop stop;

    MoveToStopCallback(GMapFragment fragment, boolean animate, IStop stop) {
        this.fragment = fragment;
        this.animate = animate;
        this.stop = stop;
    }

    public void onMapReady(GoogleMap map) {
        Log.d("GMapFragment", "onMapReady fetchStop");

        // With animate set, the zoom resets to 15. Otherwise the current zoom is kept, so
        // only the position changes.
        float zoom = animate ? 15f : map.getCameraPosition().zoom;
        CameraUpdate move = CameraUpdateFactory.newLatLngZoom(new LatLng(stop.getLatitude(), stop.getLongitude()), zoom);
        // The camera is animated whether or not animate is set; the flag only chooses the zoom.
        map.animateCamera(move);
    }
}
