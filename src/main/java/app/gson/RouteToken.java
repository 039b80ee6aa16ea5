package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3Route;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3Route.
 */
class RouteToken extends TypeToken<V3Route> {}
