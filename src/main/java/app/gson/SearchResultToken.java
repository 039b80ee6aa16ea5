package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3SearchResult;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3SearchResult.
 */
class SearchResultToken extends TypeToken<V3SearchResult> {}
