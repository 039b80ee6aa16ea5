package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DeparturesBroadParameters;

/**
 * ModelTypes.tokenTypeFor returns this token's type for V3DeparturesBroadParameters.
 */
class DeparturesBroadParametersToken extends a_2<V3DeparturesBroadParameters> {}
