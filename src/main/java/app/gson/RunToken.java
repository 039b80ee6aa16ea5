package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3Run;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3Run.
 */
class RunToken extends TypeToken<V3Run> {}
