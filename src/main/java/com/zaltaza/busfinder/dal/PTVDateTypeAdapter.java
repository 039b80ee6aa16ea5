/*
 * Gson adapter that reads and writes java.util.Date in UTC. Strings of at most 20 characters are
 * parsed as whole seconds; longer ones are rewritten to exactly three fraction digits and parsed
 * with the millisecond format. Output always uses the whole-second format, so any milliseconds are
 * dropped when serializing.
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

import routes.CollectionUtils;

/**
 * Compatible with PTV data service iso 8601 date/time format with UTC
 *
 */
public class PTVDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
	public static final String DATE_FORMAT_PTV_DEFAULT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	public static final String DATE_FORMAT_PTV_MILLIS3 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
	public static final String DATE_FORMAT_PTV_MILLIS6 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";

	private final DateFormat dateFormat;
	private final DateFormat dateFormatMillis3;

	public PTVDateTypeAdapter() {
		dateFormat = new SimpleDateFormat(DATE_FORMAT_PTV_DEFAULT, Locale.US);
		dateFormatMillis3 = new SimpleDateFormat(DATE_FORMAT_PTV_MILLIS3, Locale.US);
		// Both formats must parse the trailing Z as UTC, since the pattern treats it as a literal
		// and not as a zone.
		for (DateFormat fmt : CollectionUtils.toArrayList(new DateFormat[] { dateFormat, dateFormatMillis3 })) {
			fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
	}

	@Override
	public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {

		try {
			String s = jsonElement.getAsString();
			if (s != null)
				if (s.length() > 20) { // handle millis!
					// A fraction of any length is cut or padded to the three digits of milliseconds.
					s = s.substring(0, 20) + (s.substring(20, s.length() - 1) + "00").substring(0, 3) + "Z";
					// SimpleDateFormat keeps mutable parsing state, so each shared instance is
					// used by one thread at a time.
					synchronized (dateFormatMillis3) {
						return dateFormatMillis3.parse(s);
					}
				} else {
					synchronized (dateFormat) {
						return dateFormat.parse(s);
					}
				}
		} catch (ParseException e) {
			throw new JsonParseException(jsonElement.getAsString(), e);
		}
		// Reached only when getAsString returns null.
		return null;

	}

	@Override
	public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		synchronized (dateFormat) {
			return new JsonPrimitive(dateFormat.format(src));
		}
	}
}
