/*
 * Captures List<Object>, the fallback ModelTypes.typeFor uses for unlisted classes.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListToken extends TypeToken<List<Object>> {}
