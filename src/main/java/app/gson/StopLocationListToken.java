/*
 * Captures List<V3StopLocation> for Gson; ModelTypes.typeFor returns it for V3StopLocation.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopLocation;

import java.util.List;

class StopLocationListToken extends TypeToken<List<V3StopLocation>> {}
