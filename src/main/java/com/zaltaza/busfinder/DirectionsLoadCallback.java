package com.zaltaza.busfinder;

import com.zaltaza.busfinder.ptv.v3.model.V3DirectionsResponse;

import lookup.LookupCallback;
import lookup.LookupResult;

class DirectionsLoadCallback extends LookupCallback<V3DirectionsResponse> {
    final LineSelectListener owner;

    DirectionsLoadCallback(LineSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String provider, V3DirectionsResponse result, LookupResult lookupResult) {
        owner.fragment.directionsResponse = result;
        owner.fragment.showDirections(owner.fragment.directionsResponse);

    }
}
