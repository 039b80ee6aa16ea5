package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3DisruptionResponse.
 */
class DisruptionResponseToken extends a_2<V3DisruptionResponse> {}
