/*
 * Handles an AQuery stop request: a loaded stop gets a marker on the map fragment and the stop
 * given at construction is selected, while a failed load shows an error toast.
 */
package com.zaltaza.busfinder;

import android.widget.Toast;

import com.zaltaza.busfinder.dal.IStop;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class StopLoadCallback extends AjaxCallback<IStop> {
    final GMapFragment fragment;
    final boolean isFinal;
    final int requestType;
    final IStop stop;

    StopLoadCallback(GMapFragment gMapFragment, boolean added, int requestType, IStop stop) {
        this.fragment = gMapFragment;
        this.isFinal = added;
        this.requestType = requestType;
        this.stop = stop;
    }

    @Override
    public void callback(String id, IStop loadedStop, AjaxStatus result) {
        if (loadedStop == null) {
            // The toast is suppressed only when isFinal is true and requestType is 2; for example,
            // isFinal with type 1 still shows it.
            if (!isFinal || requestType != 2)
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.status_error, "services"), Toast.LENGTH_SHORT).show();
        } else {
            fragment.addStopMarker(loadedStop, false);
            // Selects the stop originally requested, not the loaded one.
            fragment.selectStop(stop);
        }
    }
}
