/*
 * Captures V2Object for Gson; both ModelTypes lookups return it for V2Object.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V2Object;

class V2ObjectToken extends TypeToken<V2Object> {}
