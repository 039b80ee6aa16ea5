/*
 * Captures V3DirectionsResponse for Gson; used by ModelTypes.tokenTypeFor for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3DirectionsResponse;

class DirectionsResponseToken extends TypeToken<V3DirectionsResponse> {}
