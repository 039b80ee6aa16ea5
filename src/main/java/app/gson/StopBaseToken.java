package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopBase;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopBase.
 */
class StopBaseToken extends TypeToken<V3StopBase> {}
