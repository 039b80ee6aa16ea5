package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3StopOnRoute;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopOnRoute.
 */
class StopOnRouteToken extends a_2<V3StopOnRoute> {}
