package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3RouteListResponse;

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
 * Client for the route list endpoint. Each call is a blocking GET against baseUrl.
 */
public class RoutesApi {
  String baseUrl = com.zaltaza.busfinder.BusFinderApplication.getAppContext().getString(com.zaltaza.busfinder.R.string.base_url);
  ApiClient client = ApiClient.getDefaultClient();

  
  public RoutesApi() {
  }

  /**
   * Returns a list of routes filtered by route_types or route_name.
   * @param routeTypes Route types for the request 
   * @param routeName The route name to filter by 
   * @param token The security token for the developer 
   * @param devid The id of the developer 
   * @param signature The signature for the request 
   * @return V3RouteListResponse, or null if there is no response
   * @throws ApiException if fails to make API call
   */
  
  public V3RouteListResponse getRoutes(List<Integer> routeTypes, String routeName, String token, String devid, String signature) throws ApiException, InterruptedException, ExecutionException, TimeoutException
    {
    // create path and map variables
    String localVarPath = "/v3/routes";

    // The path is fixed. Routes are narrowed only by optional query parameters.
    List<StringPair> localVarQueryParams = new ArrayList<StringPair>();
    HashMap<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, String> localVarFormParams = new HashMap<String, String>();

    
    // route_types is a list sent with the "multi" collection format. route_name is a single value.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("multi", "route_types", routeTypes));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "route_name", routeName));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "token", token));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "devid", devid));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "signature", signature));
    

    

    String[] localVarContentTypes = {
    };
    // An empty content type list means "application/json" is always used.
    String localVarHttpContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // The entity remains null since the multipart check cannot match.
    HttpEntity localVarHttpEntity = null;

    if (localVarHttpContentType.startsWith("multipart/form-data")) {
    localVarHttpEntity = EntityFactory.create().build();
    }
    
    String[] localVarAuthNames = new String[] {  };

    try {
      // A null response string is returned as null.
      String localVarResponse = client.invokeAPI(baseUrl, localVarPath, "GET", localVarQueryParams, localVarHttpEntity, localVarHeaderParams, localVarFormParams, localVarHttpContentType, localVarAuthNames);
      if (localVarResponse != null)
        return (V3RouteListResponse) ApiClient.deserialize(localVarResponse, "", V3RouteListResponse.class); 
      else 
        return null;
      
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ei) {
      // A VolleyError cause with a networkResponse is rethrown as an ApiException from its statusCode and its message. Any other
      // cause leaves the ExecutionException unchanged.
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
