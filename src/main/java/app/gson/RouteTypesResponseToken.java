package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3RouteTypesResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3RouteTypesResponse.
 */
class RouteTypesResponseToken extends TypeToken<V3RouteTypesResponse> {}
