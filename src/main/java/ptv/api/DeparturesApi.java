package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3DeparturesResponse;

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
 * Client for the departures endpoint. Each call is a blocking GET against baseUrl.
 */
public class DeparturesApi {
  String baseUrl = com.zaltaza.busfinder.BusFinderApplication.getAppContext().getString(com.zaltaza.busfinder.R.string.base_url);
  ApiClient client = ApiClient.getDefaultClient();

  
  public DeparturesApi() {
  }

  /**
   * Returns departures for a stop
   * @param routeType The route type of the stop 
   * @param stopId The id of a specific stop 
   * @param platformNumbers The platform numbers to filter by 
   * @param directionId The direction id of service 
   * @param lookBackwards Indicates if the response should be going forwards or backwards in time 
   * @param gtfs Indicates if the ids in the request have GTFS format 
   * @param dateUtc Date and time for the request 
   * @param maxResults The maximum number of results to be returned 
   * @param includeCancelled Indicates if cancelled services should be included 
   * @param expand Objects to be expanded in the response 
   * @param token The security token for the developer 
   * @param devid The id of the developer 
   * @param signature The signature for the request 
   * @return V3DeparturesResponse, or null if there is no response
   * @throws ApiException if fails to make API call
   */
  
  public V3DeparturesResponse getDeparturesForStop(Integer routeType, String stopId, List<Integer> platformNumbers, String directionId, Boolean lookBackwards, Boolean gtfs, String dateUtc, Integer maxResults, Boolean includeCancelled, List<String> expand, String token, String devid, String signature) throws ApiException, InterruptedException, ExecutionException, TimeoutException
    {
    // verify the required parameter 'routeType' is set
    if (routeType == null) {
      throw new ApiException(400, "Missing the required parameter 'routeType' when calling departuresGetForStop");
    }

    // verify the required parameter 'stopId' is set
    if (stopId == null) {
      throw new ApiException(400, "Missing the required parameter 'stopId' when calling departuresGetForStop");
    }

    // create path and map variables
    String localVarPath = "/v3/departures/route_type/{route_type}/stop/{stop_id}"
      .replaceAll("\\{" + "route_type" + "\\}", client.escapeString(routeType.toString()))
      .replaceAll("\\{" + "stop_id" + "\\}", client.escapeString(stopId.toString()));

    // Path example: routeType 2 and stopId "1071" give /v3/departures/route_type/2/stop/1071. A
    // list of pairs keeps insertion order and allows repeated names.
    List<StringPair> localVarQueryParams = new ArrayList<StringPair>();
    HashMap<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, String> localVarFormParams = new HashMap<String, String>();

    
    // The list parameters, platform_numbers and expand, use the "multi" collection format. Scalar
    // parameters use none.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("multi", "platform_numbers", platformNumbers));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "direction_id", directionId));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "look_backwards", lookBackwards));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "gtfs", gtfs));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "date_utc", dateUtc));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "max_results", maxResults));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "include_cancelled", includeCancelled));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("multi", "expand", expand));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "token", token));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "devid", devid));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "signature", signature));
    

    

    // No content types are declared, so the content type below is always "application/json".
    String[] localVarContentTypes = {
    };
    String localVarHttpContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // The multipart check never passes with that type, so the entity stays null and the GET goes
    // without a body.
    HttpEntity localVarHttpEntity = null;

    if (localVarHttpContentType.startsWith("multipart/form-data")) {
    localVarHttpEntity = EntityFactory.create().build();
    }
    
    // There are no auth names. Credentials go only as the token, devid and signature query
    // parameters.
    String[] localVarAuthNames = new String[] {  };

    try {
      // A null response string gives a null result, not an exception.
      String localVarResponse = client.invokeAPI(baseUrl, localVarPath, "GET", localVarQueryParams, localVarHttpEntity, localVarHeaderParams, localVarFormParams, localVarHttpContentType, localVarAuthNames);
      if (localVarResponse != null)
        return (V3DeparturesResponse) ApiClient.deserialize(localVarResponse, "", V3DeparturesResponse.class); 
      else 
        return null;
      
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ei) {
      // An ExecutionException whose cause is a VolleyError with a networkResponse is rethrown as an ApiException built
      // from its statusCode and the cause's message. Any other ExecutionException propagates unchanged.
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
