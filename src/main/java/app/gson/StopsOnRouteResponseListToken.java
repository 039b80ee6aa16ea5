package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3StopsOnRouteResponse;

import java.util.List;

/**
 * ModelTypes.typeFor returns this token's type for V3StopsOnRouteResponse.
 */
class StopsOnRouteResponseListToken extends a_2<List<V3StopsOnRouteResponse>> {}
