/*
 * Maps the days of the week to java.util.Calendar day numbers and back.
 */
package com.zaltaza.busfinder.dal;

import java.util.Calendar;
import java.util.NoSuchElementException;

public enum Day
{
	// Java calendar
	MON(Calendar.MONDAY), TUE(Calendar.TUESDAY), WED(Calendar.WEDNESDAY), THU(Calendar.THURSDAY), FRI(Calendar.FRIDAY), SAT(Calendar.SATURDAY), SUN(Calendar.SUNDAY);

    public static final Companion Companion = new Companion();

	private final int calendarDay;

    // region - Constructor

	private Day(final int calendarDay)
	{
		this.calendarDay = calendarDay;
	}

	// endregion

	public static final class Companion {
		private Companion() {}

		/**
		 * This is a linear search over the seven days. A number outside Calendar's day constants,
		 * such as 0 or 8, throws NoSuchElementException.
		 */
		public final Day forDay(int calendarDay) {
            for (Day entry : values()) {
                if (entry.getCalendarDay() == calendarDay) {
                    return entry;
                }
            }

            throw new NoSuchElementException("Array contains no element matching the predicate.");
		}
	}

    /**
     * Static shortcut to the companion lookup, which throws the same exception on unknown numbers.
     */
    public static Day forDay(int calendarDay) {
        return Companion.forDay(calendarDay);
    }

    public final int getCalendarDay() {
        return this.calendarDay;
    }
}
