package util;

import android.text.TextUtils;

/**
 * Text helpers for HTML titles and route lists.
 */
public class StringUtils {

    /**
     * "#RRGGBB" for a font colour in HTML; the alpha is dropped.
     */
    public static String colorToHex(int colour) {
        return String.format("#%06X", colour & 0xFFFFFF);
    }

    /**
     * The items separated by ", ", e.g. "1, 2".
     */
    public static String join(Object[] items) {
        return TextUtils.join(", ", items);
    }
}
