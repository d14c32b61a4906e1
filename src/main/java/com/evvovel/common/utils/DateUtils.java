/*
 * Converts between "yyyy-MM-dd" server strings, Date values and display texts through
 * SimpleDateFormat, in the device locale and time zone; it also formats treatment durations.
 * Parsing goes through the private parse, which turns a ParseException into an
 * IllegalArgumentException; getStringForStringDate catches that to fall back to its input. Each
 * call makes a new SimpleDateFormat, because that class is not thread-safe and these static
 * methods may be called from any thread.
 */
package com.evvovel.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers shared by all modules (the booking DateUtils only extends this). Server dates are
 * "yyyy-MM-dd" strings; day-of-week indexes run from 0 for Sunday to 6 for Saturday, as the
 * venue timetables and the promotion day flags do.
 */
public class DateUtils {

    private static final String SERVER_DATE = "yyyy-MM-dd";

    /**
     * The day-of-week index of date, 0 for Sunday to 6 for Saturday.
     */
    public static int getCurrentDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers SUNDAY as 1 and SATURDAY as 7, so subtracting SUNDAY gives 0 for Sunday
        // and 6 for Saturday. For example, a Wednesday (4) gives 3. The day is taken in the device
        // time zone.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * Today's day-of-week index.
     */
    public static int getCurrentDayOfWeek() {
        return getCurrentDayOfWeek(new Date());
    }

    /**
     * The given day-of-week index as "today", the only one of the three days that the app reads.
     */
    public static YesterdayTodayTomorrow getYTTDaysFor(int day) {
        // The index is kept as given, with no range check.
        return new YesterdayTodayTomorrow(day);
    }

    /**
     * Midnight of a "yyyy-MM-dd" date in milliseconds; an unreadable date throws.
     */
    public static long getDateForString(String date) {
        // Midnight in the device time zone, because the pattern carries no zone.
        return parse(date).getTime();
    }

    /**
     * Re-formats a "yyyy-MM-dd" date with pattern in the device locale, e.g. "EEEE dd MMM". An
     * unreadable date is returned unchanged.
     */
    public static String getStringForStringDate(String date, String pattern) {
        try {
            return getStringForDateAndPattern(parse(date), pattern);
        } catch (RuntimeException e) {
            // Only runtime exceptions are caught; parse rethrows its checked ParseException as
            // one, so an unreadable date ends up here.
            return date;
        }
    }

    public static String getDateddMMMForString(String date) {
        return getStringForStringDate(date, "dd MMM");
    }

    public static String getDateEEEForString(String date) {
        return getStringForStringDate(date, "EEE");
    }

    public static String getStringForDateAndPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * date as "yyyy-MM-dd" in locale (the device locale when null), or null for a null date.
     */
    public static String getStringForDateyyyyMMdd(Date date, Locale locale) {
        if (date == null) {
            return null;
        }
        // The pattern is fixed; the locale only picks which formatter symbols are used.
        return new SimpleDateFormat(SERVER_DATE, locale != null ? locale : Locale.getDefault()).format(date);
    }

    /**
     * True when both dates fall on the same calendar day; a null date never matches.
     */
    public static boolean isSameDayWithNull(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        // Comparing the day strings tests calendar days, not a 24-hour span: two moments a minute
        // apart across midnight do not match, while two moments nearly a day apart can.
        return getStringForDateyyyyMMdd(date1, null).equals(getStringForDateyyyyMMdd(date2, null));
    }

    /**
     * A treatment duration in minutes for titles, e.g. "45 min", "1 h" or "1 h 30 min"; an unknown
     * duration gives an empty text.
     */
    public static String getTreatmentDurationString(Integer minutes) {
        if (minutes == null) {
            return "";
        }
        if (minutes < 60) {
            // For example, 45 gives "45 min".
            return minutes + " min";
        }
        // Whole hours come first, then the remainder only when it is non-zero: 90 gives "1 h 30
        // min" and 120 gives "2 h".
        return (minutes / 60) + " h" + (minutes % 60 > 0 ? " " + (minutes % 60) + " min" : "");
    }

    /**
     * The same duration without spaces, e.g. "45min", "1h" or "1h30".
     */
    public static String getTreatmentDurationStringCompact(Integer minutes) {
        if (minutes == null) {
            return "";
        }
        if (minutes < 60) {
            return minutes + "min";
        }
        // The remainder has no unit here: 90 gives "1h30", 120 gives "2h" and 45 gives "45min".
        return (minutes / 60) + "h" + (minutes % 60 > 0 ? String.valueOf(minutes % 60) : "");
    }

    private static Date parse(String date) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing. Text after a readable date is ignored.
            return new SimpleDateFormat(SERVER_DATE, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a " + SERVER_DATE + " date: " + date, e);
        }
    }

    /**
     * The day-of-week index of a given day.
     */
    public static class YesterdayTodayTomorrow {
        /**
         * Stored exactly as passed to the constructor.
         */
        private final int today;

        public YesterdayTodayTomorrow(int today) {
            this.today = today;
        }

        public int getToday() {
            return today;
        }
    }
}
