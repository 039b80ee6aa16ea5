package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3DisruptionsResponse.
 */
class DisruptionsResponseToken extends a_2<V3DisruptionsResponse> {}
