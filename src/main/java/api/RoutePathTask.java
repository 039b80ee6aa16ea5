/*
 * Runs RoutePathFinder.findRoutePath for one route, run and origin-destination pair off the main
 * thread through AsyncTask. It then hands the RoutePathResult to the ResultCallback on the main
 * thread.
 */
package api;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.zaltaza.busfinder.ResultCallback;
import com.zaltaza.busfinder.dal.RoutePathResult;
import com.zaltaza.busfinder.ptv.v3.model.V3Route;

class RoutePathTask extends AsyncTask<Void, Void, RoutePathResult> {

    final V3Route route;
    final String runId;
    final LatLng origin;
    final LatLng destination;
    final ResultCallback callback;
    final RoutePathFinder owner;

    RoutePathTask(RoutePathFinder owner, V3Route route, String runId, LatLng origin, LatLng destination, ResultCallback resultCallback) {
        this.owner = owner;
        this.route = route;
        this.runId = runId;
        this.origin = origin;
        this.destination = destination;
        this.callback = resultCallback;

    }

    @Override
    protected RoutePathResult doInBackground(Void... params) {
        // Runs on the AsyncTask background thread, using only the final fields captured at
        // construction.
        return owner.findRoutePath(route, runId, origin, destination);
    }

    @Override
    protected void onPostExecute(RoutePathResult result) {
          // Runs on the main thread after doInBackground returns and passes its result through
          // unchanged.
          callback.accept(result);
    }
}
