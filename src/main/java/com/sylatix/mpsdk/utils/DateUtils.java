package com.sylatix.mpsdk.utils;

import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.util.Calendar;

/**
 * Utility class to retrieve date related information
 */
public class DateUtils {

    /**
     * Retrieves the current date in the format 'YYMMDD', used as the transaction date.
     *
     * @return the transaction date
     */
    public static ByteArray getTodayTransactionDate() {
        // get current year last two digits, pad with zero when single digit
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        // Keeps the year within two digits; years before 2000 go negative and are rejected below.
        year = year - 2000; // keep only the years since 2000
        if (year < 0) {
            // throw an unchecked exception
            throw new IllegalArgumentException("Unable to retrieve the current year");
        }

        // Note: calendar months start at zero
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // E.g. 7 March 2024 gives "240307", with each part padded to two characters.
        return ByteArray.of(new StringBuilder()
                .append(padZero(String.valueOf(year)))
                .append(padZero(String.valueOf(month)))
                .append(padZero(String.valueOf(day))).toString());
    }

    /**
     * Only a single digit is padded, e.g. "5" becomes "05"; longer strings are returned unchanged.
     */
    private static String padZero(String string) {
        if (string.length() == 1) {
            return "0" + string;
        }
        return string;
    }

}
