package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionDirection;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3DisruptionDirection.
 */
class DisruptionDirectionToken extends a_2<V3DisruptionDirection> {}
