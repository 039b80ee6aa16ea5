package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3Disruptions;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3Disruptions.
 */
class DisruptionsToken extends a_2<V3Disruptions> {}
