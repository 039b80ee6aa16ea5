/*
 * Volley success listener for a stops-by-distance request. It does no parsing itself: it hands the
 * raw response string to ApiClient.deserializeAsync, targeting V3StopsByDistanceResponse, along
 * with the stored success and error listeners.
 */
package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

import app.gson.ApiClient;
import com.android.volley.Response;

class StopsByDistanceSuccessListener implements Response.Listener<String> {
   final PtvService api;
   /**
    * Raw Listener type, so the parsed object reaches it without a generic type check.
    */
   final Response.Listener successListener;
   final Response.ErrorListener errorListener;

   StopsByDistanceSuccessListener(PtvService api, Response.Listener successListener, Response.ErrorListener errorListener) {
        this.api = api;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }
   @Override
   public void onResponse(String response) {
      ApiClient.deserializeAsync(response, "", V3StopsByDistanceResponse.class, successListener, errorListener);

    }
}
