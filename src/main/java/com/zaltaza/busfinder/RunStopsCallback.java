/*
 * Receives a run's stops from an AQuery request and records each one on the map fragment under the
 * run id. It then passes the fragment's stops for that run to an optional follow-up callback.
 */
package com.zaltaza.busfinder;

import android.widget.Toast;

import com.zaltaza.busfinder.dal.IStop;

import java.util.List;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import routes.EmptyUtils;

class RunStopsCallback extends AjaxCallback<List<IStop>> {
    final ResultCallback callback;
    final GMapFragment fragment;
    final String runId;

    RunStopsCallback(GMapFragment fragment, ResultCallback callback, String runId) {
        this.fragment = fragment;
        this.callback = callback;
        this.runId = runId;
    }

    @Override
    public void callback(String id, List<IStop> stops, AjaxStatus result) {
        if (EmptyUtils.isEmpty(stops)) {
            // Only a null list counts as an error; an empty list passes on silently, and either
            // way the follow-up callback gets the raw value.
            if (stops == null)
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.status_error, "run"), Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.accept(stops);
            }
            return;
        }
        for (IStop stop : stops) {
            fragment.addRunStop(stop, runId);
        }
        if (callback != null) {
            callback.accept(fragment.getRunStops(runId));
        }
    }
}
