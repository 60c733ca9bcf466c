/*
 * Formats and parses second-precision UTC timestamps that end in a literal Z, building a fresh
 * SimpleDateFormat on each call.
 */
package com.peltara.androidcommons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 dates in UTC ("2020-01-31T12:00:00Z"), the form the SDK's tables store and SQLite's
 * strftime('%Y-%m-%dT%H:%M:%SZ') writes.
 */
public final class IsoDateFormat {

    private IsoDateFormat() {
    }

    private static SimpleDateFormat create() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String format(Date date) {
        // A null date gives null.
        return date == null ? null : create().format(date);
    }

    public static Date parse(String text) throws ParseException {
        // Parsing is lenient by default, and a trailing offset other than Z is not accepted.
        return create().parse(text);
    }
}
