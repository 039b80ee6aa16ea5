package app.gson;

import aa.a_2;

import java.util.List;

/**
 * ModelTypes.typeFor falls back to this for any unlisted class name.
 */
class ObjectListToken extends a_2<List<Object>> {}
