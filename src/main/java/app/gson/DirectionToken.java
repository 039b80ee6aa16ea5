/*
 * Captures V3Direction for Gson; used by ModelTypes.tokenTypeFor for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3Direction;

class DirectionToken extends TypeToken<V3Direction> {}
