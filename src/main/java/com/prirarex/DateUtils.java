package com.prirarex;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates of the rewards requests. */
public class DateUtils {

    /** Now, as the rewards server's local date-time ("yyyy-MM-dd'T'HH:mm:ss"); the caller appends the zone offset. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * A reward's date as the rewards server sends it ("yyyy-MM-dd'T'HH:mm:ss", UTC) for display, e.g.
     * "05 Mar 2027"; a date that does not parse is shown as it came.
     */
    public static String formatDate(String serverDate) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss", Locale.ENGLISH);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            out.setTimeZone(TimeZone.getTimeZone("UTC"));
            return out.format(in.parse(serverDate));
        } catch (Exception e) {
            return serverDate;
        }
    }

    /** Whether the date falls on today (this device's calendar). */
    public static boolean isToday(Date date) {
        return same(date, Calendar.DAY_OF_YEAR);
    }

    /** Whether the date falls in this month (this device's calendar). */
    public static boolean isThisMonth(Date date) {
        return same(date, Calendar.MONTH);
    }

    private static boolean same(Date date, int field) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(field) == then.get(field);
    }
}
