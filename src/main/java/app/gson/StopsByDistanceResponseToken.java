/*
 * Captures V3StopsByDistanceResponse for Gson; used by ModelTypes.tokenTypeFor for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

class StopsByDistanceResponseToken extends TypeToken<V3StopsByDistanceResponse> {}
