/*
 * Handles a tap in the direction list of a stop summary. It takes the stop service at the tapped
 * position and starts a departures fetch for that route type, stop and direction.
 * DirectionDeparturesCallback handles the result.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;

import com.zaltaza.busfinder.dal.StopService;

import java.util.Calendar;
import java.util.List;

import api.PtvApi;

import routes.EmptyUtils;

class DirectionSelectListener implements DialogInterface.OnClickListener {
    final StopSummaryFragment fragment;
    final List stops;

    DirectionSelectListener(StopSummaryFragment fragment, List stops) {
        this.fragment = fragment;
        this.stops = stops;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The calendar from EmptyUtils is moved forward one day, and its millisecond time is
        // passed as the last fetch argument.
        final Calendar midday = EmptyUtils.newCalendar();
        midday.add(Calendar.DAY_OF_YEAR, 1);
        // which is the tapped list position, so stops must be in the same order as the items shown
        // in the dialog.
        StopService service = (StopService) stops.get(which);
        // DirectionDeparturesCallback turns the indicator off whatever the outcome.
        fragment.refreshLayout.setRefreshing(true);
        new PtvApi(fragment.getActivity()).fetchDepartures(service.getDirection().getRoute().getRouteType(), fragment.stop.getId(), service.getDirection().getDirection_id(), new DirectionDeparturesCallback(this, service), 0, midday.getTimeInMillis());
    }
}
