package ptv.api;

import com.zaltaza.busfinder.ptv.v3.model.V3SearchResult;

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
 * Client for the search endpoint. Each call is a blocking GET against baseUrl.
 */
public class SearchApi {
  String baseUrl = com.zaltaza.busfinder.BusFinderApplication.getAppContext().getString(com.zaltaza.busfinder.R.string.base_url);
  ApiClient client = ApiClient.getDefaultClient();

  
  public SearchApi() {
  }

  /**
   * Returns search results for a search term
   * @param searchTerm User search input value
   * @param routeTypes Route types to filter by 
   * @param latitude Latitude to be used for geo-location based searching 
   * @param longitude Longitude to be used for geo-location based searching 
   * @param maxDistance The maximum distance to look for results 
   * @param includeAddresses Indicates if address results should be included 
   * @param includeOutlets Indicates if outlets should be included 
   * @param matchStopBySuburb Indicates if suburb matching should be performed when searching stops 
   * @param matchRouteBySuburb Indicates if suburb matching should be performed when searching routes 
   * @param token The security token for the developer 
   * @param devid The id of the developer 
   * @param signature The signature for the request 
   * @return V3SearchResult, or null if there is no response
   * @throws ApiException if fails to make API call
   */
  
  public V3SearchResult search(String searchTerm, List<Integer> routeTypes, Float latitude, Float longitude, Float maxDistance, Boolean includeAddresses, Boolean includeOutlets, Boolean matchStopBySuburb, Boolean matchRouteBySuburb, String token, String devid, String signature) throws ApiException, InterruptedException, ExecutionException, TimeoutException
    {
    // verify the required parameter 'searchTerm' is set
    if (searchTerm == null) {
      throw new ApiException(400, "Missing the required parameter 'searchTerm' when calling searchSearch");
    }

    // create path and map variables
    String localVarPath = "/v3/search/{search_term}"
      .replaceAll("\\{" + "search_term" + "\\}", client.escapeString(searchTerm.toString()));

    // searchTerm is free user input, so it is escaped before it goes into the path. For example,
    // "Clayton" gives /v3/search/Clayton.
    List<StringPair> localVarQueryParams = new ArrayList<StringPair>();
    HashMap<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, String> localVarFormParams = new HashMap<String, String>();

    
    // route_types goes with the "multi" collection format. All other filters are single values.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("multi", "route_types", routeTypes));
    
    // latitude, longitude and max_distance are sent as separate parameters and are only meaningful
    // together for geo-location searching.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "latitude", latitude));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "longitude", longitude));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "max_distance", maxDistance));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "include_addresses", includeAddresses));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "include_outlets", includeOutlets));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "match_stop_by_suburb", matchStopBySuburb));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "match_route_by_suburb", matchRouteBySuburb));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "token", token));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "devid", devid));
    
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "signature", signature));
    

    

    String[] localVarContentTypes = {
    };
    // No content types are declared, so the content type is always "application/json".
    String localVarHttpContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // With the JSON type the multipart branch never runs, so the GET has no entity.
    HttpEntity localVarHttpEntity = null;

    if (localVarHttpContentType.startsWith("multipart/form-data")) {
    localVarHttpEntity = EntityFactory.create().build();
    }
    
    // No auth names are given. The token, devid and signature query parameters carry the
    // credentials.
    String[] localVarAuthNames = new String[] {  };

    try {
      String localVarResponse = client.invokeAPI(baseUrl, localVarPath, "GET", localVarQueryParams, localVarHttpEntity, localVarHeaderParams, localVarFormParams, localVarHttpContentType, localVarAuthNames);
      // A null response string gives null, not an exception.
      if (localVarResponse != null)
        return (V3SearchResult) ApiClient.deserialize(localVarResponse, "", V3SearchResult.class); 
      else 
        return null;
      
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ei) {
      // An ExecutionException whose cause is a VolleyError with a networkResponse becomes an ApiException from its statusCode and
      // the cause's message. Otherwise it is rethrown unchanged.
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
