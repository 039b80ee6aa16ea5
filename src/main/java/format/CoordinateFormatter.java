package format;

import java.util.Locale;

/**
 * Writes a latitude or longitude for analytics: six decimals (about 0.1 m) with a point as the
 * decimal separator whatever the device locale, e.g. -37.813611.
 */
public class CoordinateFormatter {
	public static String format(double degrees) {
		return String.format(Locale.US, "%.6f", degrees);
	}
}
