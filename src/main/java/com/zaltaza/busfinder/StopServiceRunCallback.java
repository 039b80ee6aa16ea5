package com.zaltaza.busfinder;

import com.google.android.gms.maps.model.LatLng;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.List;

import routes.EmptyUtils;

/**
 * Redraws the shapes cached under this service's run id once the run's stops arrive, and has the
 * run's path found between its first and last stops. The service must have a run.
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
        String runId = service.getRun().getRun_id();
        fragment.drawCachedShapes(runId);
        if (!EmptyUtils.isEmpty(runStops))
            new api.RoutePathFinder().getRoutePath(service.getDirection().getRoute(), runId, new LatLng(runStops.get(0).getLatitude(), runStops.get(0).getLongitude()),
                    new LatLng(runStops.get(runStops.size() - 1).getLatitude(), runStops.get(runStops.size() - 1).getLongitude()), new RoutePathCallback(fragment, runId));
    }
}
