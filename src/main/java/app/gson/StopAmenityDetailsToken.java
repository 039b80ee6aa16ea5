package app.gson;

import com.google.gson.reflect.TypeToken;

import com.zaltaza.busfinder.ptv.v3.model.V3StopAmenityDetails;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StopAmenityDetails.
 */
class StopAmenityDetailsToken extends TypeToken<V3StopAmenityDetails> {}
