/*
 * Captures V3Departure for Gson; ModelTypes.tokenTypeFor returns it for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3Departure;

class DepartureToken extends TypeToken<V3Departure> {}
