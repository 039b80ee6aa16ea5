/*
 * Gson adapter for java.util.Date fixed to UTC and exactly three millisecond digits before a
 * literal Z. Strings without a fraction, or with a different number of fraction digits, are not
 * normalised as in PTVDateTypeAdapter. A ParseException becomes a JsonParseException carrying the
 * text, and serialising always writes the millisecond form.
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
 * Compatible with PTV data service iso 8601 date/time format with UTC
 */
public class UTCDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
	private final DateFormat dateFormat;

	public UTCDateTypeAdapter() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		// The pattern treats Z as a literal, so the UTC zone set here is what makes parsed and
		// formatted times UTC.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	@Override
	public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
		try {
			// SimpleDateFormat is not thread-safe, so the shared instance is used by one thread at
			// a time.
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
