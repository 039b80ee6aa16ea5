/*
 * Gson adapter that reads and writes java.util.Date using a pattern and time zone given at
 * construction, so one class covers formats that differ by service. Unlike the PTV adapter it does
 * no trimming or padding of the text: the string must match the pattern, and a ParseException is
 * rethrown as JsonParseException carrying the offending text.
 */
package com.zaltaza.busfinder.dal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date adapter using the given date format and time zone
 */
public class TZDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
	private final DateFormat dateFormat;

	public TZDateTypeAdapter(String format, TimeZone timeZone) {
		// Locale.US keeps month and day names and digits stable whatever the device locale is.
		dateFormat = new SimpleDateFormat(format, Locale.US);
		dateFormat.setTimeZone(timeZone);
	}

	@Override
	public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
		try {
			// The shared SimpleDateFormat holds mutable state, so parsing and formatting on it are
			// kept to one thread at a time.
			synchronized (dateFormat) {
				return dateFormat.parse(jsonElement.getAsString());
			}
		} catch (ParseException e) {
			throw new JsonParseException(jsonElement.getAsString(), e);
		}
	}

	@Override
	public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		synchronized (dateFormat) {
			return new JsonPrimitive(dateFormat.format(src));
		}
	}
}
