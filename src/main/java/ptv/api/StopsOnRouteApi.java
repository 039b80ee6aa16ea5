package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsOnRouteResponse;

import app.gson.ApiClient;
import app.gson.ApiException;
import app.gson.EntityFactory;
import app.gson.StringPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpEntity;

import com.android.volley.VolleyError;

/**
 * Client for the stops-on-route endpoint. Each call is a blocking GET against baseUrl.
 */
public class StopsOnRouteApi {
  String baseUrl = com.zaltaza.busfinder.BusFinderApplication.getAppContext().getString(com.zaltaza.busfinder.R.string.base_url);
  ApiClient client = ApiClient.getDefaultClient();

  
  public StopsOnRouteApi() {
  }

  /**
   * Returns all stops on a route
   * @param routeId The unique identifier for the route 
   * @param routeType The transport mode of the route 
   * @param token The security token for the developer 
   * @param devid The id of the developer 
   * @param signature The signature for the request 
   * @return V3StopsOnRouteResponse, or null if there is no response
   * @throws ApiException if fails to make API call
   */
  
  public V3StopsOnRouteResponse getStopsOnRoute(String routeId, Integer routeType, String token, String devid, String signature) throws ApiException, InterruptedException, ExecutionException, TimeoutException
    {
    // verify the required parameter 'routeId' is set
    if (routeId == null) {
      throw new ApiException(400, "Missing the required parameter 'routeId' when calling stopsStopsForRoute");
    }

    // verify the required parameter 'routeType' is set
    if (routeType == null) {
      throw new ApiException(400, "Missing the required parameter 'routeType' when calling stopsStopsForRoute");
    }

    // create path and map variables
    String localVarPath = "/v3/stops/route/{route_id}/route_type/{route_type}"
      .replaceAll("\\{" + "route_id" + "\\}", client.escapeString(routeId.toString()))
      .replaceAll("\\{" + "route_type" + "\\}", client.escapeString(routeType.toString()));

    // Path example: routeId "15" and routeType 2 give /v3/stops/route/15/route_type/2. Only the
    // three credential parameters go in the query.
    List<StringPair> localVarQueryParams = new ArrayList<StringPair>();
    HashMap<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, String> localVarFormParams = new HashMap<String, String>();

    
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "token", token));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "devid", devid));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "signature", signature));
    

    

    // With no declared content types, the content type always falls back to "application/json".
    String[] localVarContentTypes = {
    };
    String localVarHttpContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // The multipart branch cannot run for that type, so the request has no entity.
    HttpEntity localVarHttpEntity = null;

    if (localVarHttpContentType.startsWith("multipart/form-data")) {
    localVarHttpEntity = EntityFactory.create().build();
    }
    
    String[] localVarAuthNames = new String[] {  };

    try {
      // A null response string is returned as null rather than deserialized.
      String localVarResponse = client.invokeAPI(baseUrl, localVarPath, "GET", localVarQueryParams, localVarHttpEntity, localVarHeaderParams, localVarFormParams, localVarHttpContentType, localVarAuthNames);
      if (localVarResponse != null)
        return (V3StopsOnRouteResponse) ApiClient.deserialize(localVarResponse, "", V3StopsOnRouteResponse.class); 
      else 
        return null;
      
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ei) {
      // A VolleyError cause with networkResponse set becomes an ApiException from its statusCode and its message. Otherwise the
      // ExecutionException is rethrown as is.
      if (ei.getCause() instanceof VolleyError) {
       VolleyError volleyError = (VolleyError) ei.getCause();
        if (volleyError.networkResponse != null)
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
      }
       throw ei;
    } catch (TimeoutException ex) {
      throw ex;
    }
  }
}
