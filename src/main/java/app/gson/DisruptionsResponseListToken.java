package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;

import java.util.List;

/**
 * ModelTypes.typeFor returns this token's type for the name V3DisruptionsResponse.
 */
class DisruptionsResponseListToken extends TypeToken<List<V3DisruptionsResponse>> {}
