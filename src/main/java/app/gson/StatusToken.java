package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3Status;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3Status.
 */
class StatusToken extends TypeToken<V3Status> {}
