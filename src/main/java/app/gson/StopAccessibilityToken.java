package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopAccessibility;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopAccessibility.
 */
class StopAccessibilityToken extends TypeToken<V3StopAccessibility> {}
