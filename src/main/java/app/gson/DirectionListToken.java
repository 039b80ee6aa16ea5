package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3Direction;

import java.util.List;

/**
 * ModelTypes.typeFor returns this token's type for the name V3Direction.
 */
class DirectionListToken extends TypeToken<List<V3Direction>> {}
