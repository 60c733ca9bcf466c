package com.prirarex;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of the rewards requests. */
public class DateUtils {

    /** Now, as the rewards server's local date-time ("yyyy-MM-dd'T'HH:mm:ss"); the caller appends the zone offset. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }
}
