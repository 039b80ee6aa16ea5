package com.zaltaza.busfinder;

import com.google.android.gms.maps.a_2;
import com.google.android.gms.maps.b_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.e_2;
import com.zaltaza.busfinder.dal.IStop;

class StopLoadedCallback implements StopCallback<IStop> {
    final GMapFragment fragment;
    final StopCallback callback;
    final boolean centerMap;
    final boolean useDefaultZoom;
    final boolean showRoute;
    StopLoadedCallback(GMapFragment fragment, StopCallback callback,
                       boolean centerMap, boolean useDefaultZoom, boolean showRoute) {
        this.fragment = fragment;
        this.callback = callback;
        this.centerMap = centerMap;
        this.useDefaultZoom = useDefaultZoom;
        this.showRoute = showRoute;
    }

    /**
     * A null stop is passed on to the callback and the map is left untouched.
     */
    public void accept(IStop stop) {
        if(stop == null) {
            if(callback != null) {
                callback.accept(null);
            }
            return;
        }
        // fragment.map is not null-checked here, so centring needs the map to be set already.
        if (centerMap) {
            float zoom = useDefaultZoom ? 15f : fragment.map.a().b;
            a_2 move = b_2.a(new LatLng(stop.getLatitude(), stop.getLongitude()), zoom);
            fragment.map.a(move);
        }
        if (showRoute) {
            e_2 stopOptions = fragment.stopMarkerOptions(stop);
            fragment.showStopMarker(stopOptions);
        }

        // The callback always runs last, after any camera move and marker.
        if (callback != null) {
            callback.accept(stop);
        }
    }
}
