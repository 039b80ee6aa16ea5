package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V3StoppingPattern;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V3StoppingPattern.
 */
class StoppingPatternToken extends a_2<V3StoppingPattern> {}
