package com.zaltaza.busfinder;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.List;

/**
 * Redraws the shapes cached under this service's run id once the run's stops arrive. The service
 * must have a run.
 */
class StopServiceRunCallback implements ResultCallback<List<IStop>> {
    final GMapFragment fragment;
    final StopService service;

    StopServiceRunCallback(GMapFragment fragment, StopService service) {
        this.fragment = fragment;
        this.service = service;
    }

    @Override
    public void accept(List<IStop> runStops) {
        fragment.drawCachedShapes(service.getRun().getRun_id());
    }
}
