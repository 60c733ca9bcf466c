package com.sylatix.mpsdk.utils;

import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility class to convert and compare times.
 */
public class TimeUtils {

    private static final String DATE_TIME_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    private static final String DATE_TIME_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String DATE_TIME_FORMAT_3 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Order matters: parseDate tries these in turn and returns the first that parses.
     */
    private static final String[] DATE_TIME_FORMATS = {DATE_TIME_FORMAT_1, DATE_TIME_FORMAT_2, DATE_TIME_FORMAT_3};
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is used only inside the
     * synchronized method.
     */
    private static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(DATE_TIME_FORMAT_1, Locale.ENGLISH);

    private static LogUtils mLogger = LogUtils.getInstance("MPSDK-UTILS | " + TimeUtils.class.getName());

    /**
     * Used for dates serialization. It is thread safe.
     *
     * @param date the date to format
     * @return the formatted date, or null if the date is null
     */
    public static synchronized String getFormattedDate(java.util.Date date) {
        return date == null ? null : DEFAULT_DATE_FORMAT.format(date);
    }


    /**
     * Returns true when now is at or before the given time; null, empty or unparsable text gives
     * false.
     */
    public static boolean isBefore(String sdate) {
        if (sdate != null && sdate.length() != 0) {
            try {
                java.util.Date expireAtDate = parseDate(sdate);
                java.util.Date currentDate = new java.util.Date(System.currentTimeMillis());
                return currentDate.compareTo(expireAtDate) <= 0;

            } catch (ParseException e) {
                e.getMessage();
                McbpLoggerInstance.getInstance();
                e.getMessage();
            }
        }

        return false;
    }

    /**
     * Parser for dates according to some accepted formats
     *
     * @param text the text to parse
     * @return the parsed date
     */
    public static java.util.Date parseDate(String text) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat();
        // Needed by the literal 'Z' patterns, which read no zone from the text.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        ParseException ex = null;
        for (String format : DATE_TIME_FORMATS) {
            sdf.applyPattern(format);
            try {
                return sdf.parse(text);
            } catch (ParseException e) {
                ex = e;
            }
        }
        // Rethrows the last pattern's error; the pattern list is non-empty, so it is always set
        // here.
        throw ex;
    }
}
