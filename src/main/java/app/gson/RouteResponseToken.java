package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3RouteResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3RouteResponse.
 */
class RouteResponseToken extends TypeToken<V3RouteResponse> {}
