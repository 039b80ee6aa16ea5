/*
 * Captures V3StopGps for Gson; used by ModelTypes.tokenTypeFor for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopGps;

class StopGpsToken extends TypeToken<V3StopGps> {}
