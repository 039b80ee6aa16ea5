package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3ResultStop;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3ResultStop.
 */
class ResultStopToken extends TypeToken<V3ResultStop> {}
