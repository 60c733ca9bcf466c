/*
 * Static date and time helpers for the SDK's calendar and time-picker screens, all working in the
 * device's default time zone through java.util.Calendar. Most arithmetic sets or adds Calendar
 * fields and relies on lenient normalization to carry across day, month and year boundaries.
 * getTimePickerData builds one ascending series of slots within a single day, and
 * getNextValidTimeSlotOrNull and getTimeInMinutesBetweenDates judge those slots against the
 * current time. Each formatting or parsing call creates a new SimpleDateFormat, and parse failures
 * are logged and turned into null or 0.
 */
package com.ralnotec.sdk.calendar;

import android.content.Context;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.fragment.TimePickerFragment;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CalendarUtils {

    private static final String logTag = CalendarUtils.class.getName();

    public static final String CALENDAR_DATE_FORMAT = "yyyy-MM-dd";

    public static final String CALENDAR_DATE_FORMAT_IN = "dd MMM yyyy";

    public static final String CALENDAR_TAB_DATE_FORMAT = "EEE, dd MMM";

    public static final String CALENDAR_DAY_DATE_FORMAT = "dd MMM";

    /**
     * Twelve-hour clock hours (01 to 12) with minutes; getAmPm supplies the AM/PM marker
     * separately.
     */
    public static final String TIME_PICKER_FORMAT = "hh:mm";

    public static final int OUTSTATION_CABS_DEFAULT_HOUR = 6;

    public static Date getToday() {
        // Midnight at the start of the current day in local time, which isBeforeToday uses as its
        // cutoff.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    public static Date addOneDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The lenient Calendar normalizes a day past the end of the month, so the 31st of January
        // plus one becomes the 1st of February; the time of day is kept.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
        return cal.getTime();
    }

    public static Date addDays(Date date, int count) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Negative counts move backwards, with the same lenient carry across months and years.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + count);
        return cal.getTime();
    }

    public static Date addMonths(Date date, int count) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The month is set rather than added, so the day is not clamped to the shorter month: the
        // 31st of January plus one month normalizes to the 3rd of March in a non-leap year.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + count);
        return cal.getTime();
    }

    public static Date removeOneDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 1);
        return cal.getTime();
    }

    public static boolean isBeforeToday(Date date) {
        // True only for dates before today's midnight, so any earlier time today counts as not
        // before today.
        return date.before(getToday());
    }

    public static Date cleanUpDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date cleanUpDateSecondsNMillis(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * @param time time in 24 hour format
     * @return Date with time
     */
    public static Date initDateWithTime(Date date, int time) {
        // Hours outside 0 to 23 fall back to midnight instead of rolling into another day.
        if (time < 0 || time > 23) {
            time = 0;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, time);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Set<Date> getDatesBetween(Date from, Date to) {

        Set<Date> dates = new HashSet<>();

        // Collects each day from the start date up to, but not including, the day of to, and each
        // entry keeps from's time of day. For from at 10:00 on the 1st and to on the 4th, the set
        // holds the 1st, 2nd and 3rd at 10:00. The set is empty when both dates fall on the same
        // day.
        Date curDate = from;
        while (!isSameDay(curDate, to)) {
            dates.add(curDate);
            curDate = addOneDay(curDate);
        }
        return dates;
    }

    public static Date covertStringToDate(String dateFormat, String dateInString) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            // Parsing uses the default locale, so month or day names must be in the device
            // language; on failure the exception is logged and null is returned.
            date = formatter.parse(dateInString);
        } catch (ParseException e) {
            Logger.logException(logTag, e);
        }
        return date;
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        // Era, year and day-of-year together identify one calendar day in the default time zone,
        // whatever the time of day.
        return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameTimeHoursAndMinutes(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        // Only hour and minute are compared and the calendar day is ignored, so 09:30 on two
        // different days matches.
        return calendar1.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY) &&
                calendar1.get(Calendar.MINUTE) == calendar2.get(Calendar.MINUTE);
    }

    public static String dateToString(Date date, String dateFormat) {

        // A null date, or a format that BasicUtils.isNullOrEmpty rejects, gives null instead of
        // reaching the formatter.
        if (date == null || BasicUtils.isNullOrEmpty(dateFormat)) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }

    public static String getAmPm(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
            return "PM";
        } else if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            return "AM";
        }
        return null;
    }

    public static String getHoursMinutesString(int numMinutes) {

        // Zero minutes gives null rather than a formatted midnight.
        if (numMinutes == 0) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // A MINUTE value beyond 59 is normalized into hours: 90 becomes 01:30, and 780 becomes
        // 13:00, which the twelve-hour format shows as 01:00. Values of a day or more wrap past
        // midnight.
        calendar.set(Calendar.MINUTE, numMinutes);

        return convertDateToString(calendar.getTime(), TIME_PICKER_FORMAT);
    }

    public static String convertDateToString(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static Date addTimeIntervalToDate(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Minutes carry into hours and days, so adding 90 to 23:00 gives 00:30 on the next day.
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    public static boolean checkIfSelectedDateTimeIsValid(Date date, int minutesInterval) {
        Date currentDate = Calendar.getInstance().getTime();
        // The difference is date minus now and is clamped to zero for past dates, so a past date
        // passes only when minutesInterval is zero or less.
        int diffInMinutes = getTimeInMinutesBetweenDates(date, currentDate);
        return diffInMinutes >= minutesInterval;
    }

    public static int getTimeInMinutesBetweenDates(Date date1, Date date2) {
        // Zero is returned for null input and whenever date2 is not earlier than date1, so the
        // result is never negative.
        if ((date1 == null || date2 == null) || (date2.getTime() >= date1.getTime())) {
            return 0;
        }
        long differenceInMillis = date1.getTime() - date2.getTime();
        // Integer division truncates, so 119.9 seconds counts as 1 minute.
        return (int) (differenceInMillis / (1000 * 60));
    }

    /**
     * Builds an ascending list of slots on date's calendar day, spaced minutesInterval apart and
     * aligned to date itself: for 10:15 with 30 minutes it yields 00:15, 00:45, through 10:15, up
     * to 23:45. The backward walk inserts each earlier slot at the front, date is then appended,
     * and the forward walk appends later slots. Each walk stops at the first step that leaves the
     * day.
     */
    public static List<TimePickerFragment.TimePickerData> getTimePickerData(Date date, int minutesInterval) {
        List<TimePickerFragment.TimePickerData> timePickerDatas = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        while (isSameDay(date, calendar.getTime())) {
            TimePickerFragment.TimePickerData timePickerData = new TimePickerFragment.TimePickerData();
            calendar.add(Calendar.MINUTE, -minutesInterval);
            timePickerData.startTime = calendar.getTime();
            if (!isSameDay(date, timePickerData.startTime)) {
                break;
            } else {
                timePickerDatas.add(0, timePickerData);
            }
        }

        // Resets to the anchor time, because the backward walk left the calendar in the previous
        // day.
        calendar.setTime(date);
        TimePickerFragment.TimePickerData timePickerData = new TimePickerFragment.TimePickerData();
        timePickerData.startTime = calendar.getTime();

        timePickerDatas.add(timePickerData);

        while (isSameDay(date, calendar.getTime())) {
            timePickerData = new TimePickerFragment.TimePickerData();
            calendar.add(Calendar.MINUTE, minutesInterval);
            timePickerData.startTime = calendar.getTime();
            if (!isSameDay(date, timePickerData.startTime)) {
                break;
            } else {
                timePickerDatas.add(timePickerData);
            }
        }

        Logger.log(logTag, "times series size ======>" + timePickerDatas.size());

        return timePickerDatas;
    }

    public static TimePickerFragment.TimePickerData getNextValidTimeSlotOrNull(List<TimePickerFragment.TimePickerData> timePickerDataList, Date currentTimePlusMin, int minInterval) {

        // Returns the first slot, in list order, that is no earlier than currentTimePlusMin and at
        // least minInterval whole minutes after the present, or null when none qualifies. With the
        // ascending list from getTimePickerData, this is the earliest qualifying slot.
        for (TimePickerFragment.TimePickerData timePickerData : timePickerDataList) {

            if (timePickerData.startTime.getTime() < currentTimePlusMin.getTime() ||
                    CalendarUtils.getTimeInMinutesBetweenDates(timePickerData.startTime, Calendar.getInstance().getTime()) < minInterval) {
                continue;
            }

            return timePickerData;

        }
        return null;

    }

    public static String convertEventDatesToDisplayStrings(String startDate, String endDate) {

        // With both dates the result is the two dates in EEE, dd MMM form joined by " - ". With
        // only one date it is that date alone, and with neither it is null. Inputs are read in the
        // yyyy-MM-dd format.
        if (!BasicUtils.isNullOrEmpty(startDate) && !BasicUtils.isNullOrEmpty(endDate)) {
            Date convertedStartDate = AndroidUtilities.convertToDate(startDate, CalendarUtils.CALENDAR_DATE_FORMAT);
            Date convertedEndDate = AndroidUtilities.convertToDate(endDate, CalendarUtils.CALENDAR_DATE_FORMAT);
            String displayDate1 = new SimpleDateFormat(CalendarUtils.CALENDAR_TAB_DATE_FORMAT).format(convertedStartDate).toString();
            String displayDate2 = new SimpleDateFormat(CalendarUtils.CALENDAR_TAB_DATE_FORMAT).format(convertedEndDate).toString();
            return displayDate1 + " - " + displayDate2;
        } else if (!BasicUtils.isNullOrEmpty(startDate) && BasicUtils.isNullOrEmpty(endDate)) {
            Date convertedStartDate = AndroidUtilities.convertToDate(startDate, CalendarUtils.CALENDAR_DATE_FORMAT);
            return new SimpleDateFormat(CalendarUtils.CALENDAR_TAB_DATE_FORMAT).format(convertedStartDate).toString();
        } else if (!BasicUtils.isNullOrEmpty(endDate) && BasicUtils.isNullOrEmpty(startDate)) {
            Date convertedEndDate = AndroidUtilities.convertToDate(endDate, CalendarUtils.CALENDAR_DATE_FORMAT);
            return new SimpleDateFormat(CalendarUtils.CALENDAR_TAB_DATE_FORMAT).format(convertedEndDate).toString();
        }
        return null;

    }

    public static String getDateFromMilli(Long millis) {
        return new SimpleDateFormat(CALENDAR_DATE_FORMAT_IN).format(new Date(millis));
    }

    public static String getDateTimeFromMillis(Long millis) {
        // Twelve-hour time with an AM/PM marker, in the default locale.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(new Date(millis));
    }

    public static long getLongMillisFromString(String value, String format) {
        // Locale.ENGLISH keeps English month and day names parseable whatever the device language;
        // on failure the exception is logged and 0 is returned.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        long millis = 0;
        try {
            Date date = sdf.parse(value);
            millis = date.getTime();
        } catch (ParseException e) {
            Logger.logException(logTag, e);
        }
        return millis;
    }

    public static int daysInBetween(String startDate, String endDate, String format) {
        SimpleDateFormat myFormat = new SimpleDateFormat(format);
        int daysBetween = 0;
        try {
            // The result is whole days between the two parsed dates, truncated toward zero, so the
            // 1st to the 3rd gives 2. An end before the start is clamped to 0, and a parse failure
            // also gives 0.
            long diff = myFormat.parse(endDate).getTime() - myFormat.parse(startDate).getTime();
            daysBetween = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            Logger.logException(logTag, e);
        }
        if (daysBetween < 0) {
            return 0;
        }
        return daysBetween;
    }

    public static String trimStringWithEllipsis(String str, int length) {
        if (BasicUtils.isNullOrEmpty(str)) {
            return str;
        }
        // A length below 1 leaves the string unchanged. Otherwise the first length characters are
        // kept and "..." is appended, so ("Holiday", 4) gives "Holi...".
        if (str.length() > length && length >= 1) {
            if (str.length() > length) {
                return str.substring(0, length) + "...";
            }
            return null;
        }
        return str;
    }

    public static String getDurationStringFromInt(int days, Context context) {
        // Zero gives null. Counts above 1 use the nu_days string, and all others, negatives
        // included, use nu_day.
        if (days == 0) {
            return null;
        }
        if (days > 1) {
            return days + " " + context.getResources().getString(R.string.nu_days);
        }
        return days + " " + context.getResources().getString(R.string.nu_day);
    }
}
