/*
 * Holds calendar dates for the mood pages as static fields, computed once when the class is
 * loaded.
 */
package app.mood;

import app.utils.ActivityUtils;

import org.jetbrains.annotations.Nullable;
import org.joda.time.LocalDate;
import org.joda.time.Months;

/**
 * 心情相关的日期
 */
public final class MoodDates {
    public static final MoodDates EMPTY = null;

    public static final LocalDate today = new LocalDate();
    public static @Nullable LocalDate startDate = new LocalDate("2021-09-01");
    public static @Nullable LocalDate currentDate = new LocalDate();
    /**
     * Static fields are set in textual order, so startDate and today must stay above this line.
     * Reading them through the null EMPTY is static access, so EMPTY is not dereferenced. Later
     * changes to startDate do not update this value.
     */
    public static final int dayCount = ActivityUtils.daysBetween(EMPTY.startDate, EMPTY.today);
    /** Page of the current month in the calendar, which starts at startDate's month. */
    public static final int mCalendarCurrIndex = Months.monthsBetween(EMPTY.startDate.withDayOfMonth(1), EMPTY.today.withDayOfMonth(1)).getMonths();
}
