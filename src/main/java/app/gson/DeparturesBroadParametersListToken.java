/*
 * Captures List<V3DeparturesBroadParameters> for Gson; ModelTypes.typeFor returns it for that
 * class.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3DeparturesBroadParameters;

import java.util.List;

class DeparturesBroadParametersListToken extends TypeToken<List<V3DeparturesBroadParameters>> {}
