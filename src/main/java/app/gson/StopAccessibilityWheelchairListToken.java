package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopAccessibilityWheelchair;

import java.util.List;

/**
 * ModelTypes.typeFor returns this token's type for the name V3StopAccessibilityWheelchair.
 */
class StopAccessibilityWheelchairListToken extends TypeToken<List<V3StopAccessibilityWheelchair>> {}
