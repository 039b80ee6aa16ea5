package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3StopGps;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopGps.
 */
class StopGpsToken extends a_2<V3StopGps> {}
