/*
 * Handles a loaded stop by optionally centring the map on it and showing its marker, then forwards
 * the stop to an optional next callback. A null stop skips the map work but is still passed on as
 * null, so a set callback is called whether or not the stop was found.
 */
package com.zaltaza.busfinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zaltaza.busfinder.dal.IStop;

class StopLoadedCallback implements ResultCallback<IStop> {
    final GMapFragment fragment;
    final ResultCallback<IStop> callback;
    final boolean centerMap;
    final boolean useDefaultZoom;
    final boolean showRoute;
    StopLoadedCallback(GMapFragment fragment, ResultCallback<IStop> callback,
                       boolean centerMap, boolean useDefaultZoom, boolean showRoute) {
        this.fragment = fragment;
        this.callback = callback;
        this.centerMap = centerMap;
        this.useDefaultZoom = useDefaultZoom;
        this.showRoute = showRoute;
    }

    public void accept(IStop stop) {
        if(stop == null) {
            if(callback != null) {
                callback.accept(null);
            }
            return;
        }
        if (centerMap) {
            // centerMap needs fragment.map to be set; useDefaultZoom picks zoom 15, otherwise the
            // current zoom is kept.
            float zoom = useDefaultZoom ? 15f : fragment.map.getCameraPosition().zoom;
            CameraUpdate move = CameraUpdateFactory.newLatLngZoom(new LatLng(stop.getLatitude(), stop.getLongitude()), zoom);
            fragment.map.animateCamera(move);
        }
        if (showRoute) {
            MarkerOptions stopOptions = fragment.stopMarkerOptions(stop);
            fragment.showStopMarker(stopOptions);
        }

        if (callback != null) {
            callback.accept(stop);
        }
    }
}
