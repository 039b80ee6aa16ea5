/*
 * Captures List<V3StopsByDistanceResponse> for Gson; ModelTypes.typeFor returns it for that class.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

import java.util.List;

class StopsByDistanceResponseListToken extends TypeToken<List<V3StopsByDistanceResponse>> {}
