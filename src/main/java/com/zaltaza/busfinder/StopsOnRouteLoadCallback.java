package com.zaltaza.busfinder;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsOnRouteResponse;

import lookup.LookupCallback;
import lookup.LookupResult;

class StopsOnRouteLoadCallback extends LookupCallback<V3StopsOnRouteResponse> {
    final LineSelectListener owner;

    StopsOnRouteLoadCallback(LineSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String provider, V3StopsOnRouteResponse result, LookupResult lookupResult) {
        owner.fragment.stopsResponse = result;

        owner.fragment.views.id(R.id.spinnerStop);
        owner.fragment.views.textRes(R.string.search_stop).enabled(result != null);
    }
}
