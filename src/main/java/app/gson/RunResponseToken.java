package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3RunResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3RunResponse.
 */
class RunResponseToken extends TypeToken<V3RunResponse> {}
