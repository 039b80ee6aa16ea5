package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionRoute;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3DisruptionRoute.
 */
class DisruptionRouteToken extends a_2<V3DisruptionRoute> {}
