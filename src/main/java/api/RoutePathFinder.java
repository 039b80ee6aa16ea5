package api;

import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.zaltaza.busfinder.ResultCallback;
import com.zaltaza.busfinder.dal.FerryRepo;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.RoutePathResult;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.ptv.models.DtoDirection;
import com.zaltaza.busfinder.ptv.v3.model.V3Departure;
import com.zaltaza.busfinder.ptv.v3.model.V3Direction;
import com.zaltaza.busfinder.ptv.v3.model.V3ResultStop;
import com.zaltaza.busfinder.ptv.v3.model.V3Route;
import com.zaltaza.busfinder.ptv.v3.model.V3Run;
import com.zaltaza.busfinder.ptv.v3.model.V3StoppingPattern;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import geo.DistanceUtils;
import ptv.api.StoppingPatternApi;
import routes.CollectionUtils;

/**
 * Works out the path of a run on the map: the stops of its stopping pattern (a ferry's from its
 * timetable) in running order, from
 * the stop nearest the origin to the stop nearest the destination. A run that can't be loaded gives
 * a null result.
 */
public class RoutePathFinder {

    /**
     * Finds the path off the UI thread; the callback gets the result on the UI thread.
     */
    public void getRoutePath(V3Route route, String runId, LatLng origin, LatLng destination, ResultCallback<RoutePathResult> callback) {
        new RoutePathTask(this, route, runId, origin, destination, callback).execute();
    }

    RoutePathResult findRoutePath(V3Route route, String runId, LatLng origin, LatLng destination) {
        try {
            List<LatLng> points = new ArrayList<>();
            if (route.getRouteType() == IStop.MODE_FERRY) {
                // PTV has no runs for the ferries: the run's own stops come from the local timetable,
                // today's or, as the departures fall back to it, the next day's
                StopService service = new StopService();
                service.setRun(new V3Run());
                service.getRun().setRunId(runId);
                service.setDirection(new DtoDirection(new V3Direction(), route));
                List<IStop> runStops;
                try {
                    runStops = new FerryRepo().getSingleRunForStop(service, 0);
                } catch (NoSuchElementException e) {
                    runStops = new FerryRepo().getSingleRunForStop(service, System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS);
                }
                for (IStop stop : runStops)
                    points.add(new LatLng(stop.getLatitude(), stop.getLongitude()));
            } else {
                V3StoppingPattern pattern = new StoppingPatternApi().getStoppingPattern(runId, route.getRouteType(), CollectionUtils.toArrayList(new String[] { "stop" }), null, null, null, null, null);
                for (V3Departure departure : pattern.getDepartures()) {
                    V3ResultStop stop = pattern.getStops().get("" + departure.getStopId());
                    points.add(new LatLng(stop.getLatitude(), stop.getLongitude()));
                }
            }
            int from = nearest(points, origin), to = nearest(points, destination);
            RoutePathResult result = new RoutePathResult();
            result.runID = runId;
            result.route = route;
            result.path = new ArrayList<>(points.subList(Math.min(from, to), Math.max(from, to) + 1));
            for (int i = 1; i < result.path.size(); i++)
                result.length += DistanceUtils.distanceBetween(result.path.get(i - 1), result.path.get(i));
            return result;
        } catch (Exception e) {
            Log.w("RoutePathFinder", "no path for run " + runId, e);
            return null;
        }
    }

    private static int nearest(List<LatLng> points, LatLng target) {
        int best = 0;
        for (int i = 1; i < points.size(); i++)
            if (DistanceUtils.distanceBetween(points.get(i), target) < DistanceUtils.distanceBetween(points.get(best), target))
                best = i;
        return best;
    }
}
