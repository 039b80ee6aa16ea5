/*
 * Handles a stops-by-distance response from a geosearch: an empty result shows a toast, otherwise
 * every returned stop is passed through DtoStopOutlet.copy into the fragment. When the fragment
 * already has a map, the camera animates to the first result and that stop's marker is shown, the
 * stop being looked up again by id through the fragment.
 */
package com.zaltaza.busfinder;

import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;
import com.zaltaza.busfinder.ptv.v3.model.V3StopGeosearch;
import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

class GeosearchCallback implements com.android.volley.Response.Listener<V3StopsByDistanceResponse> {
    final GMapFragment fragment;
    GeosearchCallback(GMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(V3StopsByDistanceResponse response) {
        // size() is called on getStops() directly, so the response must carry a non-null stop
        // list.
        if(response.getStops().size() == 0) {
            Toast.makeText(fragment.getActivity(), R.string.toast_geosearch_no_results,
                    Toast.LENGTH_SHORT).show();
        } else {
            for (V3StopGeosearch stop : response.getStops()) {
                fragment.addStop(DtoStopOutlet.copy(stop));
            }

            // Without a map the stops are still added; only the camera move and the marker are
            // skipped.
            if (fragment.map != null) {
                CameraUpdate move = CameraUpdateFactory.newLatLng(new LatLng(
                        response.getStops().get(0).getLatitude(),
                        response.getStops().get(0).getLongitude()));
                fragment.map.animateCamera(move);

                // show the marker of the first result
                IStop stop = fragment.findStop(response.getStops().get(0).getId());
                MarkerOptions options = fragment.stopMarkerOptions(stop);
                fragment.showStopMarker(options);
            }
        }
    }
}
