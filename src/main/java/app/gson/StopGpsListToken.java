package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3StopGps;

import java.util.List;

/**
 * ModelTypes.typeFor returns this token's type for the name V3StopGps.
 */
class StopGpsListToken extends a_2<List<V3StopGps>> {}
