package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopAccessibilityWheelchair;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopAccessibilityWheelchair.
 */
class StopAccessibilityWheelchairToken extends TypeToken<V3StopAccessibilityWheelchair> {}
