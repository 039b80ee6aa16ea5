package util;

/**
 * Text helpers of the main screen: a colour as HTML hex, a null-safe emptiness check and a comma
 * list.
 */
public class StringUtils {

    /**
     * "#RRGGBB" of a colour, for a font tag; the alpha is dropped.
     */
    public static String colorToHex(int colour) {
        return String.format("#%06X", colour & 0xFFFFFF);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The items separated by ", ", e.g. "1, 2".
     */
    public static String join(Object[] items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0)
                sb.append(", ");
            sb.append(items[i]);
        }
        return sb.toString();
    }
}
