package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3StopLocation;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopLocation.
 */
class StopLocationToken extends a_2<V3StopLocation> {}
