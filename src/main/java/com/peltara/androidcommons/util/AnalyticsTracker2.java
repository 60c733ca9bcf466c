package com.peltara.androidcommons.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Formats event times the way the SDK's event messages carry them (ISO-8601, UTC). */
public final class AnalyticsTracker2 {
    private AnalyticsTracker2() {
    }

    public static String toTimestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
