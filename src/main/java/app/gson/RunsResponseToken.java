package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3RunsResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3RunsResponse.
 */
class RunsResponseToken extends TypeToken<V3RunsResponse> {}
