package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3RouteListResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3RouteListResponse.
 */
class RouteListResponseToken extends TypeToken<V3RouteListResponse> {}
