/*
 * Handles the departures loaded for a chosen direction: a found stop updates the shown stop, an
 * empty successful lookup shows a toast naming the route and direction, and then the refresh
 * indicator is stopped.
 */
package com.zaltaza.busfinder;

import android.widget.Toast;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class DirectionDeparturesCallback extends AjaxCallback<IStop> {
    final DirectionSelectListener owner;
    final StopService service;

    DirectionDeparturesCallback(DirectionSelectListener owner, StopService service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public void callback(String provider, IStop result, AjaxStatus lookupResult) {
        // A null result shows the toast only when the lookup answered with code 200 or reported no
        // error, so a failed lookup stays silent here.
        if (result != null) {
            owner.fragment.updateStop(result, true);
        } else if (lookupResult.getCode() == 200 || lookupResult.getError() == null) {
            Toast.makeText(owner.fragment.getActivity(), owner.fragment.getString(R.string.no_departures_for_direction, service.getDirection().getRoute().getRouteNumberFormatted(), service.getDirection().getDirection_name()), Toast.LENGTH_SHORT).show();
        }
        owner.fragment.refreshLayout.setRefreshing(false);
    }
}
