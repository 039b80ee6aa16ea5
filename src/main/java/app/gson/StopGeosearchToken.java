package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopGeosearch;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopGeosearch.
 */
class StopGeosearchToken extends TypeToken<V3StopGeosearch> {}
