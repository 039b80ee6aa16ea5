/*
 * Represents a time of day as milliseconds since midnight. Instances are immutable, compare by
 * that count and format as 24-hour or 12-hour text. Arithmetic returns new instances that wrap
 * past a day.
 */
package com.zaltaza.busfinder.dal;

import android.text.format.DateUtils;

import java.io.Serializable;
import java.util.Locale;

public class DayTime implements Comparable<DayTime>, Serializable
{
    private final long ms;

    // region - Constructor.

    public DayTime(long ms)
    {
        // Only values of a full day or more are reduced: 25 hours becomes 1 hour, and exactly 24
        // hours becomes 0.
        if(ms >= DateUtils.DAY_IN_MILLIS)
        {
            ms = ms % DateUtils.DAY_IN_MILLIS;
        }
        this.ms = ms;
    }

    public DayTime(int hours, int minutes)
    {
        this(hours * DateUtils.HOUR_IN_MILLIS + minutes * DateUtils.MINUTE_IN_MILLIS);
    }

    // endregion

    public DayTime add(DayTime other)
    {
        // The sum wraps through the constructor, so 23:30 plus 01:00 gives 00:30.
        return new DayTime(ms + other.ms);
    }

    public DayTime addMilliseconds(long milliseconds)
    {
        return new DayTime(ms + milliseconds);
    }

    // region - CompareTo and Equals

    @Override
    public int compareTo(final DayTime another)
    {
        return (ms < another.ms) ? -1 : (ms == another.ms) ? 0 : 1;
    }

    @Override
    public boolean equals(final Object o)
    {
        return (o instanceof DayTime) && ((DayTime)o).ms == ms;
    }

    // endregion

    /// # Minutes
    public long getMinutes()
    {
        // Gives the minutes within the hour. For example, 5,430,000 ms is 1 h 30 m 30 s, and the
        // remainder of 1,830,000 ms gives 30.
        return ms % DateUtils.HOUR_IN_MILLIS/DateUtils.MINUTE_IN_MILLIS;
    }

    /// # Total hours
    public long getTotalHours() {
        return ms / DateUtils.HOUR_IN_MILLIS;
    }

    public long getTotalMilliseconds()
    {
        return ms;
    }

    /// # Total minutes

    public long getTotalMinutes()
    {
        return ms/DateUtils.MINUTE_IN_MILLIS;
    }

    public long getTotalSeconds()
    {
        return ms/DateUtils.SECOND_IN_MILLIS;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same count that equals compares, which keeps the two consistent.
        return Long.valueOf(ms).hashCode();
    }

    // region - ToString()

    /// # Time string

    @Override
    public String toString()
    {
        return toString(false);
    }

    public String toString(final boolean amPm)
    {
        if(amPm)
        {
            long hour = getTotalHours();
            String suffix;
            // Hour 12 stays 12 and gets pm, while 13:05 becomes 1:05pm.
            if(hour >= 12)
            {
                if(hour > 12)
                    hour = hour - 12;
                suffix = "pm";
            }
            else
            {
                // midnight hour is shown as 12 on a 12-hour clock
                if(hour == 0)
                    hour = 12;
                suffix = "am";
            }
            // The hour is not zero-padded in 12-hour form, unlike the 24-hour format below.
            return String.format(Locale.getDefault(), "%d:%02d%s", hour, getMinutes(), suffix);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", getTotalHours(), getMinutes());
    }

    public String toStringMR()
    {
        // Locale.US makes the digits independent of the device locale.
        return String.format(Locale.US, "%02d:%02d", getTotalHours(), getMinutes());
    }

    // endregion
}
