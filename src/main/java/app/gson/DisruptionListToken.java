package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;

import java.util.List;

/**
 * ModelTypes.typeFor returns this token's type for the name V3Disruption.
 */
class DisruptionListToken extends a_2<List<V3Disruption>> {}
