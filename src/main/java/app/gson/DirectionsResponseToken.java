package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DirectionsResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3DirectionsResponse.
 */
class DirectionsResponseToken extends a_2<V3DirectionsResponse> {}
