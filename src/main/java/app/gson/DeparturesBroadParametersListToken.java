package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3DeparturesBroadParameters;

import java.util.List;

/**
 * ModelTypes.typeFor returns this token's type for V3DeparturesBroadParameters.
 */
class DeparturesBroadParametersListToken extends a_2<List<V3DeparturesBroadParameters>> {}
