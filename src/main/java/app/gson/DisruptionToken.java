package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3Disruption.
 */
class DisruptionToken extends a_2<V3Disruption> {}
