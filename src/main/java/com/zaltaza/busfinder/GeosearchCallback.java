package com.zaltaza.busfinder;

import android.widget.Toast;

import com.google.android.gms.maps.a_2;
import com.google.android.gms.maps.b_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.e_2;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;
import com.zaltaza.busfinder.ptv.v3.model.V3StopGeosearch;
import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

class GeosearchCallback implements v.r_2.b_2<V3StopsByDistanceResponse> {
    final GMapFragment fragment;
    GeosearchCallback(GMapFragment fragment) {
        this.fragment = fragment;
    }

    public void a(V3StopsByDistanceResponse response) {
        if(response.getStops().size() == 0) {
            Toast.makeText(fragment.c(), R.string.toast_geosearch_no_results,
                    Toast.LENGTH_SHORT).show();
        } else {
            for (V3StopGeosearch stop : response.getStops()) {
                // Every result is added as a copy before findStop runs below, so the lookup can
                // find the first result.
                fragment.addStop(DtoStopOutlet.copy(stop));
            }

            // Without a map, the stops are still added but the camera is not moved and no marker
            // is shown.
            if (fragment.map != null) {
                a_2 move = b_2.a(new LatLng(
                        response.getStops().get(0).getLatitude(),
                        response.getStops().get(0).getLongitude()));
                fragment.map.a(move);

                // show the marker of the first result
                IStop stop = fragment.findStop(response.getStops().get(0).getId());
                e_2 options = fragment.stopMarkerOptions(stop);
                fragment.showStopMarker(options);
            }
        }
    }
}
