package app.gson;

import aa.a_2;

import com.zaltaza.busfinder.ptv.v3.model.V2Object;

/**
 * ModelTypes.tokenTypeFor returns this token's type for the name V2Object.
 */
class V2ObjectToken extends a_2<V2Object> {}
