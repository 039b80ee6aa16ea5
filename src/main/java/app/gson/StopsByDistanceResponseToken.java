package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3StopsByDistanceResponse.
 */
class StopsByDistanceResponseToken extends a_2<V3StopsByDistanceResponse> {}
