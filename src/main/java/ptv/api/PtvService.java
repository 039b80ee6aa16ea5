package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

import app.gson.ApiClient;
import app.gson.StringPair;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Stops near a point (queued on Volley; the parsed response reaches the listener on the main thread).
 */
public class PtvService {
  String baseUrl = com.zaltaza.busfinder.BusFinderApplication.getAppContext().getString(com.zaltaza.busfinder.R.string.base_url);
  ApiClient client = ApiClient.getDefaultClient();

  public PtvService() {
  }

  /**
   * Returns the queued request, so the caller can cancel it.
   * @param routeTypes Transport modes to keep, sent in the "multi" format
   * @param maxResults The maximum number of stops, or null for the server's default
   * @param maxDistance The search radius in metres, or null for the server's default
   */
  public Request<String> stopsStopsByGeolocation(double latitude, double longitude, List<Integer> routeTypes, Integer maxResults, Double maxDistance, Response.Listener<V3StopsByDistanceResponse> listener, Response.ErrorListener errorListener) {
    // Path example: -37.81, 144.96 gives /v3/stops/location/-37.81,144.96.
    String localVarPath = "/v3/stops/location/" + latitude + "," + longitude;

    List<StringPair> localVarQueryParams = new ArrayList<StringPair>();
    localVarQueryParams.addAll(ApiClient.parameterToPairs("multi", "route_types", routeTypes));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "max_results", maxResults));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "max_distance", maxDistance));

    return client.invokeAPI(baseUrl, localVarPath, "GET", localVarQueryParams,
        new StopsByDistanceSuccessListener(this, listener, errorListener), new ErrorListenerAdapter(this, errorListener));
  }
}
