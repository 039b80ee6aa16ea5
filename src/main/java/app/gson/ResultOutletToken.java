package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3ResultOutlet;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3ResultOutlet.
 */
class ResultOutletToken extends TypeToken<V3ResultOutlet> {}
