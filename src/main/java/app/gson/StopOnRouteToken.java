/*
 * Captures V3StopOnRoute for Gson; used by ModelTypes.tokenTypeFor for single objects.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopOnRoute;

class StopOnRouteToken extends TypeToken<V3StopOnRoute> {}
