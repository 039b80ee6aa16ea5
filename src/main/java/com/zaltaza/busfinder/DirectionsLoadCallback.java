/*
 * Receives the directions response for a chosen line, stores it on the route search fragment and
 * asks the fragment to show it.
 */
package com.zaltaza.busfinder;

import com.zaltaza.busfinder.ptv.v3.model.V3DirectionsResponse;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class DirectionsLoadCallback extends AjaxCallback<V3DirectionsResponse> {
    final LineSelectListener owner;

    DirectionsLoadCallback(LineSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String provider, V3DirectionsResponse result, AjaxStatus lookupResult) {
        // The response is kept on the fragment before display, so it stays available after
        // showDirections returns.
        owner.fragment.directionsResponse = result;
        owner.fragment.showDirections(owner.fragment.directionsResponse);

    }
}
