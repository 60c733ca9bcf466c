/*
 * Parses an ISO 8601 string by trying a fixed list of strict UTC patterns in turn, and formats
 * dates with milliseconds and a Z.
 */
package com.peltara.androidcommons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes ISO 8601 timestamps (UTC, with or without milliseconds, "Z" or an offset).
 */
public final class DateParser {
    /**
     * Longer patterns come first because parse accepts a leading match. For example,
     * "2020-01-31T12:00:00.250+02:00" gives 10:00:00.250 UTC, but the last pattern alone would
     * stop at 12:00:00. Strings without a zone are read as UTC.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"};

    private DateParser() {
    }

    private static SimpleDateFormat formatOf(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Strict parsing makes a month 13 fail instead of rolling over.
        f.setLenient(false);
        return f;
    }

    public static Date parse(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("Null date string provided", 0);
        }
        for (String pattern : PATTERNS) {
            try {
                return formatOf(pattern).parse(date);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        throw new ParseException("Not an ISO 8601 date: " + date, 0);
    }

    public static String format(Date date) {
        return formatOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date);
    }
}
