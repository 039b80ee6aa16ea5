/*
 * Captures V3DisruptionsResponse for Gson; used by ModelTypes.tokenTypeFor for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;

class DisruptionsResponseToken extends TypeToken<V3DisruptionsResponse> {}
