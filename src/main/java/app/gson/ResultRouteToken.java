package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3ResultRoute;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3ResultRoute.
 */
class ResultRouteToken extends TypeToken<V3ResultRoute> {}
