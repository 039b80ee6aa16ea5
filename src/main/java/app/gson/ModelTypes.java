/*
 * Central Gson setup plus lookups from a model class to the generic Type Gson should parse into. A
 * static block configures the shared builder once, and getGson builds a fresh Gson from it on
 * every call, so toJson and both parse methods see any later change made to the public builder.
 * typeFor maps a class to a list type, while tokenTypeFor maps it to a single-object type or null.
 * fromJsonTyped falls back to the plain class when tokenTypeFor has no match. The TypeToken
 * subclasses capture generic types that a Class object alone cannot express, such as
 * List<V3Departure>.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.dal.PTVDateTypeAdapter;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Has only static members; instances carry no state.
 */
public class ModelTypes {

    /**
     * Public and mutable: any adapter registered here changes every Gson returned afterwards,
     * because getGson does not cache its result.
     */
    public static GsonBuilder gsonHelper = new GsonBuilder();

    static {
    	// Makes toJson write fields holding null as JSON null instead of leaving them out.
    	gsonHelper.serializeNulls();
    	// Date values are read and written through PTVDateTypeAdapter instead of Gson's built-in
    	// date handling.
    	gsonHelper.registerTypeAdapter(Date.class, new PTVDateTypeAdapter());
    }
    
    /**
     * Creates a new Gson from the shared builder on each call, so parsing in a loop repeats that
     * setup every time.
     */
    public static Gson getGson() {
        return gsonHelper.create();
    }

    /**
     * Parses with the list type from typeFor, so the result is usually a List rather than a clazz
     * instance: fromJson(json, V3Departure.class) yields List<V3Departure>, and an unlisted class
     * yields a List of untyped values. T is unchecked, so a wrong target type fails with
     * ClassCastException at the caller's assignment, not here.
     */
    public static <T> T fromJson(String json, Class clazz) {
        return getGson().fromJson(json, typeFor(clazz));
    }
    
    /**
     * Applies the null and Date settings above; the runtime class of o decides which fields are
     * written.
     */
    public static String toJson(Object o){
    	return getGson().toJson(o);
    }

    /**
     * Matching is case-insensitive on the simple name, so the package is ignored. Unlisted names,
     * including V3RouteListResponse, fall back to List<Object>, so the result is never null.
     * V2Object alone maps to V2ObjectToken rather than a list token.
     */
    public static Type typeFor(Class clazz) {
    	String className = clazz.getSimpleName();
        // The first match wins down the chain. Each branch builds a new token, and getType reads
        // its captured generic type, e.g. V3StopGps gives List<V3StopGps>.
        return ("V2Object".equalsIgnoreCase(className) ? new V2ObjectToken() : "V3Departure".equalsIgnoreCase(className) ? new DepartureListToken() : "V3DeparturesBroadParameters".equalsIgnoreCase(className) ? new DeparturesBroadParametersListToken() : "V3DeparturesResponse".equalsIgnoreCase(className) ? new DeparturesResponseListToken() : "V3DeparturesSpecificParameters".equalsIgnoreCase(className) ? new DeparturesSpecificParametersListToken() : "V3Direction".equalsIgnoreCase(className) ? new DirectionListToken() : "V3DirectionsResponse".equalsIgnoreCase(className) ? new DirectionsResponseListToken() : "V3Disruption".equalsIgnoreCase(className) ? new DisruptionListToken() : "V3DisruptionDirection".equalsIgnoreCase(className) ? new DisruptionDirectionListToken() : "V3DisruptionResponse".equalsIgnoreCase(className) ? new DisruptionResponseListToken() : "V3DisruptionRoute".equalsIgnoreCase(className) ? new DisruptionRouteListToken() : "V3Disruptions".equalsIgnoreCase(className) ? new DisruptionsListToken() : "V3DisruptionsResponse".equalsIgnoreCase(className) ? new DisruptionsResponseListToken() : "V3ErrorResponse".equalsIgnoreCase(className) ? new ErrorResponseListToken() : "V3ResultOutlet".equalsIgnoreCase(className) ? new ResultOutletListToken() : "V3ResultRoute".equalsIgnoreCase(className) ? new ResultRouteListToken() : "V3ResultStop".equalsIgnoreCase(className) ? new ResultStopListToken() : "V3Route".equalsIgnoreCase(className) ? new RouteListToken() : "V3RouteResponse".equalsIgnoreCase(className) ? new RouteResponseListToken() : "V3RouteType".equalsIgnoreCase(className) ? new RouteTypeListToken() : "V3RouteTypesResponse".equalsIgnoreCase(className) ? new RouteTypesResponseListToken() : "V3Run".equalsIgnoreCase(className) ? new RunListToken() : "V3RunResponse".equalsIgnoreCase(className) ? new RunResponseListToken() : "V3RunsResponse".equalsIgnoreCase(className) ? new RunsResponseListToken() : "V3SearchParameters".equalsIgnoreCase(className) ? new SearchParametersListToken() : "V3SearchResult".equalsIgnoreCase(className) ? new SearchResultListToken() : "V3Status".equalsIgnoreCase(className) ? new StatusListToken() : "V3StopAccessibility".equalsIgnoreCase(className) ? new StopAccessibilityListToken() : "V3StopAccessibilityWheelchair".equalsIgnoreCase(className) ? new StopAccessibilityWheelchairListToken() : "V3StopAmenityDetails".equalsIgnoreCase(className) ? new StopAmenityDetailsListToken() : "V3StopBase".equalsIgnoreCase(className) ? new StopBaseListToken() : "V3StopDetails".equalsIgnoreCase(className) ? new StopDetailsListToken() : "V3StopGeosearch".equalsIgnoreCase(className) ? new StopGeosearchListToken() : "V3StopGps".equalsIgnoreCase(className) ? new StopGpsListToken() : "V3StopLocation".equalsIgnoreCase(className) ? new StopLocationListToken() : "V3StopOnRoute".equalsIgnoreCase(className) ? new StopOnRouteListToken() : "V3StopResponse".equalsIgnoreCase(className) ? new StopResponseListToken() : "V3StoppingPattern".equalsIgnoreCase(className) ? new StoppingPatternListToken() : "V3StopsByDistanceResponse".equalsIgnoreCase(className) ? new StopsByDistanceResponseListToken() : "V3StopsOnRouteResponse".equalsIgnoreCase(className) ? new StopsOnRouteResponseListToken() : new ObjectListToken()).getType();
    }

    /**
     * Parses a single object. Example: V3StopGps.class gives a V3StopGps through its token; an
     * unlisted class is parsed straight into that class rather than into a list.
     */
    public static <T> T fromJsonTyped(String json, Class clazz) {
    	Type type = tokenTypeFor(clazz);
    	// Gson returns null for null or empty JSON input on either branch, so callers must handle
    	// a null result.
    	if (type != null) return getGson().fromJson(json, type);
    	else  return (T) getGson().fromJson(json, clazz);
    }
    
	/**
	 * Uses the same case-insensitive simple-name matching as typeFor, but yields the element type
	 * itself and returns null instead of a fallback. fromJsonTyped relies on that null to choose
	 * Class-based parsing. This chain also lists V3RouteListResponse.
	 */
	public static Type tokenTypeFor(Class clazz) {
		String className = clazz.getSimpleName();
		// Unlike typeFor, V3Departure here maps to DepartureToken, so the result is V3Departure
		// and not List<V3Departure>.
		TypeToken<?> token = "V2Object".equalsIgnoreCase(className) ? new V2ObjectToken() 
				: "V3Departure".equalsIgnoreCase(className) ? new DepartureToken() 
				: "V3DeparturesBroadParameters".equalsIgnoreCase(className) ? new DeparturesBroadParametersToken() 
				: "V3DeparturesResponse".equalsIgnoreCase(className) ? new DeparturesResponseToken() 
				: "V3DeparturesSpecificParameters".equalsIgnoreCase(className) ? new DeparturesSpecificParametersToken() 
				: "V3Direction".equalsIgnoreCase(className) ? new DirectionToken() 
				: "V3DirectionsResponse".equalsIgnoreCase(className) ? new DirectionsResponseToken() 
				: "V3Disruption".equalsIgnoreCase(className) ? new DisruptionToken() 
				: "V3DisruptionDirection".equalsIgnoreCase(className) ? new DisruptionDirectionToken() 
				: "V3DisruptionResponse".equalsIgnoreCase(className) ? new DisruptionResponseToken() 
				: "V3DisruptionRoute".equalsIgnoreCase(className) ? new DisruptionRouteToken() 
				: "V3Disruptions".equalsIgnoreCase(className) ? new DisruptionsToken() 
				: "V3DisruptionsResponse".equalsIgnoreCase(className) ? new DisruptionsResponseToken() 
				: "V3ErrorResponse".equalsIgnoreCase(className) ? new ErrorResponseToken() 
				: "V3ResultOutlet".equalsIgnoreCase(className) ? new ResultOutletToken() 
				: "V3ResultRoute".equalsIgnoreCase(className) ? new ResultRouteToken() 
				: "V3ResultStop".equalsIgnoreCase(className) ? new ResultStopToken() 
				: "V3Route".equalsIgnoreCase(className) ? new RouteToken() 
				: "V3RouteResponse".equalsIgnoreCase(className) ? new RouteResponseToken() 
				: "V3RouteListResponse".equalsIgnoreCase(className) ? new RouteListResponseToken() 
				: "V3RouteType".equalsIgnoreCase(className) ? new RouteTypeToken() 
				: "V3RouteTypesResponse".equalsIgnoreCase(className) ? new RouteTypesResponseToken() 
				: "V3Run".equalsIgnoreCase(className) ? new RunToken() 
				: "V3RunResponse".equalsIgnoreCase(className) ? new RunResponseToken() 
				: "V3RunsResponse".equalsIgnoreCase(className) ? new RunsResponseToken() 
				: "V3SearchParameters".equalsIgnoreCase(className) ? new SearchParametersToken() 
				: "V3SearchResult".equalsIgnoreCase(className) ? new SearchResultToken() 
				: "V3Status".equalsIgnoreCase(className) ? new StatusToken() 
				: "V3StopAccessibility".equalsIgnoreCase(className) ? new StopAccessibilityToken() 
				: "V3StopAccessibilityWheelchair".equalsIgnoreCase(className) ? new StopAccessibilityWheelchairToken() 
				: "V3StopAmenityDetails".equalsIgnoreCase(className) ? new StopAmenityDetailsToken() 
				: "V3StopBase".equalsIgnoreCase(className) ? new StopBaseToken() 
				: "V3StopDetails".equalsIgnoreCase(className) ? new StopDetailsToken() 
				: "V3StopGeosearch".equalsIgnoreCase(className) ? new StopGeosearchToken() 
				: "V3StopGps".equalsIgnoreCase(className) ? new StopGpsToken() 
				: "V3StopLocation".equalsIgnoreCase(className) ? new StopLocationToken() 
				: "V3StopOnRoute".equalsIgnoreCase(className) ? new StopOnRouteToken() 
				: "V3StopResponse".equalsIgnoreCase(className) ? new StopResponseToken() 
				: "V3StoppingPattern".equalsIgnoreCase(className) ? new StoppingPatternToken() 
				: "V3StopsByDistanceResponse".equalsIgnoreCase(className) ? new StopsByDistanceResponseToken() 
				: "V3StopsOnRouteResponse".equalsIgnoreCase(className) ? new StopsOnRouteResponseToken() : null;
				// Returns null rather than throwing, so any caller other than fromJsonTyped must
				// check the result before handing it to Gson.
				return token == null ? null : token.getType();
	}
    }
