package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DeparturesResponse;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3DeparturesResponse.
 */
class DeparturesResponseToken extends a_2<V3DeparturesResponse> {}
