/*
 * Holds a year, month and day taken from explicit values, the current date, a java.util.Date or a
 * YYMMDD digit string, and can validate and format them. isValid and toHexString treat the year as
 * an offset from 2000, while the Calendar-based constructors store the full calendar year.
 */
package com.sylatix.mchipengine.utils;

import java.util.Calendar;
import java.util.Date;

public class MChipDate {
    private int mDay;
    private int mMonth;
    private int mYear;

    public MChipDate(int year, int month, int day){
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    /**
     * Initializes fields using current date
     */
    private void assignCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added to get 1 to 12.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DATE);
    }

    public MChipDate() {
        assignCurrentDate();
    }

    public MChipDate(Date date) {
        if (date == null) {
            assignCurrentDate();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DATE);
        }
    }

    public MChipDate(byte[] data) {
        if (data == null) {
            assignCurrentDate();
        } else {
            // Characters 0-1, 2-3 and 4-5 of the string are parsed as decimal year, month and day,
            // so "150311" yields year 15, month 3, day 11; fewer than six characters throw.
            String hexString = BinaryValue.fromBytes(data).asString();
            mYear = Integer.parseInt("" + hexString.charAt(0) + hexString.charAt(1));
            mMonth = Integer.parseInt("" + hexString.charAt(2) + hexString.charAt(3));
            mDay = Integer.parseInt("" + hexString.charAt(4) + hexString.charAt(5));
        }
    }

    public int getDay() {
        return mDay;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getYear() {
        return mYear;
    }

    /**
     * Checks that year, month and day form a real calendar date after the year 2000
     * @return true if the date is valid
     */
    public boolean isValid() {
        Calendar cal = Calendar.getInstance();
        // clear() drops the current time so only the fields set below decide the month's length.
        cal.clear();

        int year = (2000 + getYear());
        // A stored year of 0 or less gives 2000 or earlier and is rejected.
        if (year > 2000) {
            cal.set(Calendar.YEAR, year);

            if (mMonth > 0 && mMonth <= 12) {
                cal.set(Calendar.MONTH, mMonth - 1);

                // getActualMaximum applies the leap-year rule: month 2 of stored year 24 allows
                // day 29, while year 23 allows only 28.
                int maximumDaysInMonth = cal.getActualMaximum(Calendar.DATE);
                int minimumDaysInMonth = cal.getActualMinimum(Calendar.DATE);

                return ((minimumDaysInMonth <= mDay) && (mDay <= maximumDaysInMonth));
            }
        }
        return false;
    }


    /**
     * Formats the date as YYMMDD digits
     * @return the formatted date
     */
    public String toHexString() {
        String hexString = "";
        int year = 2000 + getYear();

        // Years 2000 to 2009 need a leading zero; year 5, month 3, day 7 gives "050307".
        if(year < 2010){
            hexString += "0";
        }
        hexString += year % 2000;

        if(getMonth() < 10){
            hexString += "0";
        }
        hexString += getMonth();

        if(getDay() < 10){
            hexString += "0";
        }
        hexString += getDay();

        return hexString;
    }
}
