/*
 * Captures V3Disruptions for Gson; used by ModelTypes.tokenTypeFor for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3Disruptions;

class DisruptionsToken extends TypeToken<V3Disruptions> {}
