package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3ErrorResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3ErrorResponse.
 */
class ErrorResponseToken extends a_2<V3ErrorResponse> {}
