package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3RouteType;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3RouteType.
 */
class RouteTypeToken extends TypeToken<V3RouteType> {}
