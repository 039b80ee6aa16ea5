/*
 * Receives the stops on a chosen line, stores them on the route search fragment and updates the
 * stop selector.
 */
package com.zaltaza.busfinder;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsOnRouteResponse;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class StopsOnRouteLoadCallback extends AjaxCallback<V3StopsOnRouteResponse> {
    final LineSelectListener owner;

    StopsOnRouteLoadCallback(LineSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String provider, V3StopsOnRouteResponse result, AjaxStatus lookupResult) {
        owner.fragment.stopsResponse = result;

        owner.fragment.views.id(R.id.selectStop);
        // The label is reset either way, but the selector is enabled only when a response arrived;
        // a null result leaves it disabled.
        owner.fragment.views.text(R.string.search_stop).enabled(result != null);
    }
}
