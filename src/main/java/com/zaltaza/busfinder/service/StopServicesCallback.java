/*
 * Receives the departures loaded for one favourite stop and passes them back to the
 * GeofenceIntentService that started the request, which may then post the nearby-stop
 * notification.
 */
package com.zaltaza.busfinder.service;

import android.util.Log;

import com.zaltaza.busfinder.R;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.IStop;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class StopServicesCallback extends AjaxCallback<IStop> {

    final GeofenceIntentService service;
    final FavouriteStop stop;

    StopServicesCallback(GeofenceIntentService service, FavouriteStop stop) {
        this.service = service;
        this.stop = stop;
    }

    @Override
    public void callback(String name, IStop loadedStop, AjaxStatus status) {
        // A null stop only logs the failure; no notification is posted.
        if (loadedStop == null) {
            Log.e("GeofenceIntentService", service.getString(R.string.api_call_failed, "services"));
        } else {
            Log.d("GeofenceIntentService", name + " finished");
            // The stop is stored under the favourite id rather than the stop id, because
            // notifyFavouriteStop looks it up by that key straight afterwards.
            service.stopsById.put(stop.getFavouriteId(), loadedStop);
            service.notifyFavouriteStop(stop);
        }
    }
}
