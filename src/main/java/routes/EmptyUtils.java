package routes;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe emptiness checks, the local clock and route-number text helpers.
 */
public class EmptyUtils {

    /**
     * A three-digit bus route number standing alone; group 1 is the number.
     */
    public static final Pattern ROUTE_PATTERN = Pattern.compile("\\b(\\d{3})\\b");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean notNull(Object o) {
        return o != null;
    }

    /**
     * Set and after the epoch, so a default (zero or year 1) date does not count.
     */
    public static boolean isValid(Date date) {
        return date != null && date.getTime() > 0;
    }

    public static String firstNotEmpty(String first, String second) {
        return isEmpty(first) ? second : first;
    }

    /**
     * The current time on the Melbourne clock, which the timetables are written in.
     */
    public static Calendar newCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("Australia/Melbourne"));
    }

    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static String join(Collection<String> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    /**
     * "1, 2 and 3" style text of the items.
     */
    public static String formatList(Object[] items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0)
                sb.append(i == items.length - 1 ? " and " : ", ");
            sb.append(items[i]);
        }
        return sb.toString();
    }

    /**
     * The route numbers (ROUTE_PATTERN) found in the text, each once.
     */
    public static Collection<String> extractRoutes(String text) {
        List<String> routes = new ArrayList<>();
        if (text == null)
            return routes;
        Matcher m = ROUTE_PATTERN.matcher(text);
        while (m.find())
            if (!routes.contains(m.group(1)))
                routes.add(m.group(1));
        return routes;
    }

    /**
     * Clock time on the Melbourne clock, e.g. "4:05pm", with the weekday ("Tue 4:05pm") when it is
     * not on the same day as now.
     */
    public static String formatTime(long time, long now) {
        Calendar at = newCalendar();
        at.setTimeInMillis(time);
        Calendar today = newCalendar();
        today.setTimeInMillis(now);
        boolean sameDay = at.get(Calendar.YEAR) == today.get(Calendar.YEAR) && at.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        SimpleDateFormat format = new SimpleDateFormat(sameDay ? "h:mma" : "EEE h:mma", Locale.US);
        format.setTimeZone(at.getTimeZone());
        return format.format(new Date(time)).replace("AM", "am").replace("PM", "pm");
    }

    /**
     * Whole minutes from now: "now", "5 min", "1 h 5 min", or "5 min ago" for a past time.
     */
    public static String formatRelativeTime(long time, long now) {
        long minutes = Math.abs(time - now) / DateUtils.MINUTE_IN_MILLIS;
        if (minutes == 0)
            return "now";
        String text = minutes < 60 ? minutes + " min" : minutes / 60 + " h" + (minutes % 60 == 0 ? "" : " " + minutes % 60 + " min");
        return time < now ? text + " ago" : text;
    }

    /**
     * Appends text carrying all the given spans.
     */
    public static void appendSpanned(SpannableStringBuilder builder, CharSequence text, Object... spans) {
        int start = builder.length();
        builder.append(text);
        for (Object span : spans)
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
