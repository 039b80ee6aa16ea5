package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopDetails;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopDetails.
 */
class StopDetailsToken extends TypeToken<V3StopDetails> {}
