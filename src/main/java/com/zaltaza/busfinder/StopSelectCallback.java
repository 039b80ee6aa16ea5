/*
 * Holds an already known stop and hands it to its ResultCallback only when the map-ready callback
 * fires, so delivery waits for the map. The GoogleMap argument is not passed on.
 */
package com.zaltaza.busfinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zaltaza.busfinder.dal.IStop;

/**
 * Hands the stop to the callback once the map calls back.
 */
class StopSelectCallback implements OnMapReadyCallback {
	final GMapFragment fragment;
	final ResultCallback<IStop> callback;
	final IStop stop;
	
	StopSelectCallback(GMapFragment fragment, ResultCallback<IStop> callback, IStop stop) {
		this.fragment = fragment;
		this.callback = callback;
		this.stop = stop;
	}

	@Override
	public void onMapReady(GoogleMap map) {
		callback.accept(stop);
	}
}
