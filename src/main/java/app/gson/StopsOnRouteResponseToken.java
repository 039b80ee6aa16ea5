package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsOnRouteResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3StopsOnRouteResponse.
 */
class StopsOnRouteResponseToken extends a_2<V3StopsOnRouteResponse> {}
