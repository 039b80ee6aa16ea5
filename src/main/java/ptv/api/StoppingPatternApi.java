package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3StoppingPattern;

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
 * Client for the stopping-pattern endpoint. Each call is a blocking GET against baseUrl.
 */
public class StoppingPatternApi {
  String baseUrl = com.zaltaza.busfinder.BusFinderApplication.getAppContext().getString(com.zaltaza.busfinder.R.string.base_url);
  ApiClient client = ApiClient.getDefaultClient();

  
  public StoppingPatternApi() {
  }

  /**
   * Returns a stopping pattern
   * This method returns the stopping pattern for a run
   * @param runId The ID for the run (journey) 
   * @param routeType The route type of the run 
   * @param expand Objects to be expanded (i.e. included) in the response 
   * @param stopId The id of a stop 
   * @param dateUtc Date and time for the request 
   * @param token The security token for the developer 
   * @param devid The id of the developer 
   * @param signature The signature for the request 
   * @return V3StoppingPattern, or null if there is no response
   * @throws ApiException if fails to make API call
   */
  
  public V3StoppingPattern getStoppingPattern(String runId, Integer routeType, List<String> expand, String stopId, String dateUtc, String token, String devid, String signature) throws ApiException, InterruptedException, ExecutionException, TimeoutException
    {
    // verify the required parameter 'runId' is set
    if (runId == null) {
      throw new ApiException(400, "Missing the required parameter 'runId' when calling patternsGetPatternByRun");
    }

    // verify the required parameter 'routeType' is set
    if (routeType == null) {
      throw new ApiException(400, "Missing the required parameter 'routeType' when calling patternsGetPatternByRun");
    }

    // verify the required parameter 'expand' is set
    if (expand == null) {
      throw new ApiException(400, "Missing the required parameter 'expand' when calling patternsGetPatternByRun");
    }

    // create path and map variables
    String localVarPath = "/v3/pattern/run/{run_id}/route_type/{route_type}"
      .replaceAll("\\{" + "run_id" + "\\}", client.escapeString(runId.toString()))
      .replaceAll("\\{" + "route_type" + "\\}", client.escapeString(routeType.toString()));

    // Path example: runId "9" and routeType 0 give /v3/pattern/run/9/route_type/0.
    List<StringPair> localVarQueryParams = new ArrayList<StringPair>();
    HashMap<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, String> localVarFormParams = new HashMap<String, String>();

    
    // expand is marked as required, unlike the other query parameters, and goes with the "multi"
    // collection format.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("multi", "expand", expand));
    
    // stop_id and date_utc are optional filters sent as plain single values.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "stop_id", stopId));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "date_utc", dateUtc));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "token", token));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "devid", devid));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "signature", signature));
    

    

    String[] localVarContentTypes = {
    };
    // No content types are declared, so this always resolves to "application/json".
    String localVarHttpContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // A GET needs no body, and the multipart branch never runs for the JSON type.
    HttpEntity localVarHttpEntity = null;

    if (localVarHttpContentType.startsWith("multipart/form-data")) {
    localVarHttpEntity = EntityFactory.create().build();
    }
    
    // With no auth names, authentication rests on the token, devid and signature query parameters.
    String[] localVarAuthNames = new String[] {  };

    try {
      String localVarResponse = client.invokeAPI(baseUrl, localVarPath, "GET", localVarQueryParams, localVarHttpEntity, localVarHeaderParams, localVarFormParams, localVarHttpContentType, localVarAuthNames);
      // A null response string comes back as null.
      if (localVarResponse != null)
        return (V3StoppingPattern) ApiClient.deserialize(localVarResponse, "", V3StoppingPattern.class); 
      else 
        return null;
      
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ei) {
      // An ExecutionException caused by a VolleyError with a networkResponse is rethrown as an ApiException from its statusCode
      // and the cause's message. Otherwise the original exception propagates.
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
