package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DeparturesSpecificParameters;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3DeparturesSpecificParameters.
 */
class DeparturesSpecificParametersToken extends a_2<V3DeparturesSpecificParameters> {}
