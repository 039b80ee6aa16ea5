package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;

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
 * Client for the disruptions endpoint. Each call is a blocking GET against baseUrl.
 */
public class DisruptionsApi {
  String baseUrl = com.zaltaza.busfinder.BusFinderApplication.getAppContext().getString(com.zaltaza.busfinder.R.string.base_url);
  ApiClient client = ApiClient.getDefaultClient();

  
  public DisruptionsApi() {
  }

  /**
   * Returns disruptions
   * This method returns a list of disruptions filtered by route_types and status.
   * @param routeTypes Route types for the request 
   * @param disruptionStatus The disruption status to filter by 
   * @param token The security token for the developer 
   * @param devid The id of the developer 
   * @param signature The signature for the request 
   * @return V3DisruptionsResponse, or null if there is no response
   * @throws ApiException if fails to make API call
   */
  
  public V3DisruptionsResponse getDisruptions(List<Integer> routeTypes, String disruptionStatus, String token, String devid, String signature) throws ApiException, InterruptedException, ExecutionException, TimeoutException
    {
    // create path and map variables
    String localVarPath = "/v3/disruptions";

    // The path has no placeholders, and all filters are optional query parameters.
    List<StringPair> localVarQueryParams = new ArrayList<StringPair>();
    HashMap<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, String> localVarFormParams = new HashMap<String, String>();

    
    // route_types is a list and goes with the "multi" collection format.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("multi", "route_types", routeTypes));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "disruption_status", disruptionStatus));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "token", token));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "devid", devid));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "signature", signature));
    

    

    String[] localVarContentTypes = {
    };
    // The content types array is empty, so this is always "application/json".
    String localVarHttpContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // The entity stays null because the multipart check never matches.
    HttpEntity localVarHttpEntity = null;

    if (localVarHttpContentType.startsWith("multipart/form-data")) {
    localVarHttpEntity = EntityFactory.create().build();
    }
    
    String[] localVarAuthNames = new String[] {  };

    try {
      // A null response string gives a null result.
      String localVarResponse = client.invokeAPI(baseUrl, localVarPath, "GET", localVarQueryParams, localVarHttpEntity, localVarHeaderParams, localVarFormParams, localVarHttpContentType, localVarAuthNames);
      if (localVarResponse != null)
        return (V3DisruptionsResponse) ApiClient.deserialize(localVarResponse, "", V3DisruptionsResponse.class); 
      else 
        return null;
      
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ei) {
      // Only a VolleyError cause with a networkResponse is turned into an ApiException from its statusCode and its message.
      // Anything else keeps the ExecutionException.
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
