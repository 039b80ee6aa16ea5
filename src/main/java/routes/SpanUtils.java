package routes;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.zaltaza.busfinder.R;

import java.util.Date;

/**
 * Text and display helpers: styled text, the delay colour of a realtime estimate, the share
 * intent, and pixel to dp conversion.
 */
public class SpanUtils {
    /**
     * Appends text, optionally under a span, and returns itself for chaining.
     */
    public static class SpanBuilder extends SpannableStringBuilder {
        public SpanBuilder() {
        }

        public SpanBuilder(CharSequence text) {
            super(text);
        }

        /**
         * The span covers exactly the appended text and does not grow with text appended after it.
         */
        public SpanBuilder appendSpan(CharSequence text, Object span) {
            EmptyUtils.appendSpanned(this, text, span);
            return this;
        }
    }

    /**
     * A new span each call, because one span object can mark only one range.
     */
    public static Object headingSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A plain-text share of the app's store page, for a chooser.
     */
    public static Intent getShareIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        return intent;
    }

    /**
     * Colour for a realtime estimate against its timetable time: blue when a minute or more
     * early, green within a minute, orange up to five minutes late, red when later.
     */
    public static int getDelayColour(Date scheduled, Date realtime) {
        long delay = realtime.getTime() - scheduled.getTime();
        if (delay <= -DateUtils.MINUTE_IN_MILLIS)
            return 0xFF1565C0;
        if (delay < DateUtils.MINUTE_IN_MILLIS)
            return 0xFF2E7D32;
        if (delay <= 5 * DateUtils.MINUTE_IN_MILLIS)
            return 0xFFEF6C00;
        return 0xFFC62828;
    }

    /**
     * Fills a list_item_stop row: the name in text1, the details in text2, which is hidden
     * when there are none.
     */
    public static void setStopText(View row, String name, String details) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(name);
        TextView detailsView = (TextView) row.findViewById(android.R.id.text2);
        detailsView.setText(details);
        detailsView.setVisibility(TextUtils.isEmpty(details) ? View.GONE : View.VISIBLE);
    }
}
