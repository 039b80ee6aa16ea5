package com.zaltaza.busfinder;

import android.util.Log;

import com.google.android.gms.maps.a_2;
import com.google.android.gms.maps.b_2;
import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.e_2;
import com.google.android.gms.maps.model.LatLng;
import com.zaltaza.busfinder.dal.IStop;

class MoveToStopCallback implements e_2 {
    final GMapFragment fragment;
    final boolean animate;
    final IStop stop;

    MoveToStopCallback(GMapFragment fragment, boolean animate, IStop stop) {
        this.fragment = fragment;
        this.animate = animate;
        this.stop = stop;
    }

    public void a(c_2 map) {
        Log.d("GMapFragment", "onMapReady fetchStop");

        // With animate set, the zoom resets to 15. Otherwise the current map.a().b is kept, so
        // only the position changes.
        float zoom = animate ? 15f : map.a().b;
        a_2 move = b_2.a(new LatLng(stop.getLatitude(), stop.getLongitude()), zoom);
        map.a(move);
    }
}
