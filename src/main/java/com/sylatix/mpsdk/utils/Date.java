package com.sylatix.mpsdk.utils;

import flexjson.JSON;

import java.util.Calendar;

/**
 * Holds a date with a 1-based month, unlike Calendar; all three fields zero is treated as an empty
 * date.
 */
public class Date {

    private int mYear;
    private int mMonth;
    private int mDay;


    public Date() {
        // fill with today's date by default
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1; // Calendar months start a zero
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * No range checks are made here; call isValid to check the fields.
     */
    public Date(int year, int month, int day) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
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
     * Validates that year, month and day compose a valid date.
     *
     * @return true if the year, month and day compose a valid date.
     */
    @JSON(include = false)
    public boolean isValid() {
        Calendar calendar = Calendar.getInstance();
        // Clearing sets the day to 1, so setting the month below cannot roll over from today's
        // day, e.g. the 31st pushing February into March and skewing the maximum.
        calendar.clear();

        if (mYear == 0 && mMonth == 0 && mDay == 0) {
            // empty date
            return true; //consider it as valid
        }

        // Years up to and including 2000 are rejected.
        if (getYear() > 2000) {
            calendar.set(Calendar.YEAR, getYear());

            if ((mMonth > 0) && (mMonth <= 12)) {
                // Calendar months start a zero
                calendar.set(Calendar.MONTH, mMonth - 1);
                // E.g. February 2024 gives 29, February 2023 gives 28.
                int maximum = calendar.getActualMaximum(Calendar.DATE);
                int minimum = calendar.getActualMinimum(Calendar.DATE);

                if (minimum <= mDay && mDay <= maximum) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setDay(int day) {
        this.mDay = day;
    }

    public void setMonth(int month) {
        this.mMonth = month;
    }

    public void setYear(int year) {
        this.mYear = year;
    }

    @Override
    public String toString() {

        return "Date{" +
                "Year=" + mYear +
                ", Day=" + mDay +
                ", Month=" + mMonth +
                '}';
    }
}
