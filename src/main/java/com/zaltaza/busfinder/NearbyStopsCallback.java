package com.zaltaza.busfinder;

import android.widget.Toast;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;
import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

class NearbyStopsCallback implements com.android.volley.Response.Listener<V3StopsByDistanceResponse> {
    final GMapFragment fragment;

    NearbyStopsCallback(GMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(V3StopsByDistanceResponse response) {
        if (response.getStops().size() == 0) {
            // This is true only when a map exists and its zoom is 15 or less. Otherwise the plain
            // no-stops toast is shown.
            boolean isZoomedOut = fragment.map != null && fragment.map.getCameraPosition().zoom <= 15;
            Toast.makeText(fragment.getActivity(), isZoomedOut ? R.string.toast_no_stops_zoom_out : R.string.toast_no_stops, Toast.LENGTH_SHORT).show();
        } else {
            for (IStop stop : response.getStops()) {
                // Each stop is copied with DtoStopOutlet.copy before being added.
                fragment.addStop(DtoStopOutlet.copy(stop));
            }
        }
    }
}
