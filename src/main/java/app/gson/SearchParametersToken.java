package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3SearchParameters;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3SearchParameters.
 */
class SearchParametersToken extends TypeToken<V3SearchParameters> {}
