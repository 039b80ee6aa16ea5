/*
 * Captures V3StopResponse for Gson; used by ModelTypes.tokenTypeFor for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopResponse;

class StopResponseToken extends TypeToken<V3StopResponse> {}
