package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

import app.gson.ApiClient;
import v.r_2;

/**
 * Takes the raw stops-by-distance response string and deserializes it asynchronously into
 * V3StopsByDistanceResponse.
 */
class StopsByDistanceSuccessListener implements r_2.b_2<String> {
   final PtvService api;
   final r_2.b_2 successListener;
   final r_2.a_2 errorListener;

   StopsByDistanceSuccessListener(PtvService api, r_2.b_2 successListener, r_2.a_2 errorListener) {
        this.api = api;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }
   @Override
   public void a(String response) {
      // Both listeners are passed on, so deserialization errors reach the same error listener as
      // request errors.
      ApiClient.deserializeAsync(response, "", V3StopsByDistanceResponse.class, successListener, errorListener);

    }
}
