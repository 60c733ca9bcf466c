/*
 * Date arithmetic, parsing and formatting helpers built on SimpleDateFormat and Calendar, using
 * the device's default locale and time zone. Patterns come from the TimeFormats enum.
 * getDateFromFormatToFormat chains getDateFromString, which parses with one pattern, and getDate,
 * which formats with another. Parse failures come back as null or an empty string.
 */
package com.ralnotec.sdk.utilities;

import android.text.TextUtils;

import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

    /**
     * Shared by getDateFromString, which reapplies its own pattern on each call before parsing.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat();

    public static long calculateNumOfMinutes(Date date, Date futureDate) {
        // Both times are truncated to whole seconds before subtracting, and convert truncates
        // again: 90 s gives 1 minute and -90 s gives -1, so an earlier futureDate yields a
        // negative count.
        long difference = (futureDate.getTime() / 1000) - (date.getTime() / 1000);
        return TimeUnit.MINUTES.convert(difference, TimeUnit.SECONDS);
    }

    public static long calculateNumOfdays(Date date, Date futureDate) {
        long difference = (futureDate.getTime() / 1000) - (date.getTime() / 1000);
        // Counts whole 24-hour spans, not calendar days; two dates 47 hours apart give 1.
        return TimeUnit.DAYS.convert(difference, TimeUnit.SECONDS);
    }

    public static Date getDateFromString(TimeFormats timeFormat, String date) {
        // Null is returned for a null or empty string, a null format, or text that fails to parse
        // (the ParseException is logged).
        if (!TextUtils.isEmpty(date) && timeFormat != null) {
            String format = timeFormat.getFormat();
            SIMPLE_DATE_FORMAT.applyPattern(format);
            try {
                return SIMPLE_DATE_FORMAT.parse(date);
            } catch (ParseException e) {
                Logger.logException(e);
            }
        }
        return null;
    }

    public static Date getDateObject(int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // month is zero-based as in Calendar (0 is January), and the hour, minute and second keep
        // the current time of day.
        cal.set(year, month, dayOfMonth);
        return cal.getTime();
    }

    public static String getFormattedDate(String epoch) {
        // epoch must be milliseconds as decimal text, since non-numeric input throws
        // NumberFormatException; locales that render the marker as "a.m." or "p.m." are normalized
        // to AM or PM.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy, hh:mm a");
        Date date = new Date(Long.parseLong(epoch));
        return formatter.format(date)
                .replace("a.m.", "AM")
                .replace("p.m.", "PM");
    }

    public static String getDate(long milliSeconds, DateTimeUtils.TimeFormats timeFormat) {
        // A new formatter is built on each call; a null timeFormat throws NullPointerException.
        DateFormat day = new SimpleDateFormat(timeFormat.getFormat());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliSeconds);
        return day.format(cal.getTime());

    }

    public static String getDateFromFormatToFormat(String date, TimeFormats currentFormat, TimeFormats toBeFormat) {
        // Returns an empty string for empty input or text that does not match currentFormat; e.g.
        // asking for YYYY_MM_DD input while passing dd-MM-yyyy text gives "".
        if (!BasicUtils.isNullOrEmpty(date)) {
            Date timeEntryDate = getDateFromString(currentFormat, date);
            if (timeEntryDate != null) {
                return getDate(timeEntryDate.getTime(), toBeFormat);
            }
        }
        return "";
    }

    /**
     * Each constant carries the SimpleDateFormat pattern returned by getFormat; callers use the
     * pattern, not the constant name.
     */
    public enum TimeFormats {
        DD_MM_YYYY("dd-MM-yyyy"),
        HH_MM("HH:MM"),
        ddMMyyHHmm("dd/MM/yy - HH:mm"),
        ddMMyy("dd/MM/yy"),
        ddMMMyyyy("dd MMM yyyy"),
        HH_MM_A("hh:mm a"),
        EEEE_dd_MMMM("EEEE dd,MMMM"),
        EE_dd_MMM("EE, dd MMM"),
        dd_MMM("dd MMM"),
        dd_MMM_YYYY("dd MMM, yyyy"),
        YYYY_MM_DD("yyyy-MM-dd"),
        HH_MM_EEE_d_MMM_YYYY("HH:mm | EEE, d MMM yyyy"),
        EEE_dd_MMM("EEE, dd MMM"),
        DD("dd"),
        EEE("EEE"),
        MMM_DD_YYYY("MMM dd, yyyy"),
        MM_SS("mm:ss"),
        EEE_dd_MMM_HH_MM("EEE, dd MMM, hh:mm a"),
        E("E");

        private final String format;

        TimeFormats(String dateFormat) {
            format = dateFormat;
        }

        public String getFormat() {
            return format;
        }
    }
}
