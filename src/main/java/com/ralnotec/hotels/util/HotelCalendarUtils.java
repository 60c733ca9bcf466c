/*
 * Date helpers for the hotel check-in and check-out picker, built on the SDK CalendarUtils base
 * class. getRequestData assembles a CalendarRequest with two tabs: tab1 for check-in and tab2 for
 * check-out. Each tab gets its title and its call-to-action label from the application's string
 * resources. The other methods format dates, truncate them to midnight, or count whole days
 * between two dates.
 */
package com.ralnotec.hotels.util;

import com.example.hotels.R;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HotelCalendarUtils extends CalendarUtils {
    private static final String[] WEEK_DAYS = {"Today", "Tomorrow"};
    /**
     * One formatter shared by every getFormattedTime call, which overwrites its pattern each time.
     * It uses the default locale, unlike the other helpers, which fix English.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat();


    /**
     * Returns a Calendar set to local midnight of the given date, so it compares by day and not by
     * time of day.
     */
    public static Calendar getCalendarForDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        initializeCalenderWithZeroHours(calendar);
        return calendar;
    }

    public static String getDay(Date date) {
        return new SimpleDateFormat("dd", Locale.ENGLISH).format(date.getTime());
    }

    /**
     * TimeUnit.convert truncates toward zero. A 36-hour gap gives 1, and an end date before the
     * start date gives a negative count.
     */
    public static long getDayInterval(Date startDate, Date endDate) {
        long interval = endDate.getTime() - startDate.getTime();
        return TimeUnit.DAYS.convert(interval, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns "Today" or "Tomorrow" when the inherited isSameDay matches that day, and otherwise
     * the full English weekday name, such as "Monday".
     */
    public static String getDayOfWeek(Date date) {
        if (isSameDay(date, getToday())) {
            return WEEK_DAYS[0];
        } else if (isSameDay(date, addDays(getToday(), 1))) {
            return WEEK_DAYS[1];
        } else {
            return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
        }
    }

    /**
     * The pattern stays applied to the shared formatter until the next call replaces it.
     */
    public static String getFormattedTime(String pattern, long timeInMills) {
        final SimpleDateFormat simpleDateFormat = SIMPLE_DATE_FORMAT;
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(timeInMills);
    }

    /**
     * The order of these calls matters. setDepartCTA and setReturnCTA write into request.tab1 and
     * request.tab2, which only exist once the matching DateTime setter has run.
     */
    public static CalendarRequest getRequestData(int category, Date startDate, Date endDate) {
        CalendarRequest request = new CalendarRequest();
        request.source = null;
        setDepartureDateTime(request, startDate);
        setDepartCTA(request);
        setReturnDateTime(request, endDate);
        setReturnCTA(request);
        setupDatePickerConfig(request, category);
        return request;
    }


    public static String getYear(Date date) {
        return new SimpleDateFormat("yyyy", Locale.ENGLISH).format(date.getTime());

    }

    public static Calendar initializeCalenderWithZeroHours(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Gives the check-in tab a single CTA with action 1, labelled with the select-checkout-date
     * string and carrying an empty error.
     */
    private static void setDepartCTA(CalendarRequest request) {
        CalendarRequest.CalendarCta departCTA = request.new CalendarCta();
        departCTA.ctaLabel = NucleiApplication.getInstanceContext().getString(R.string.nu_select_checkout_date);
        departCTA.action = 1;
        departCTA.error = "";
        List<CalendarRequest.CalendarCta> departCTAList = new ArrayList<>();
        departCTAList.add(departCTA);
        request.tab1.ctaList = departCTAList;
    }

    private static void setDepartureDateTime(CalendarRequest request, Date startDate) {
        CalendarRequest.TabData tab1 = request.new TabData();
        request.tab1 = tab1;
        tab1.tabTitle = NucleiApplication.getInstanceContext().getString(R.string.nu_check_in_date);
        // A null start date falls back to a date derived from the current calendar; a given date
        // is truncated to midnight.
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.roll(Calendar.DAY_OF_MONTH, 1);
            tab1.date = calendar.getTime();
        } else {
            Calendar cal = getCalendarForDate(startDate);
            tab1.date = cal.getTime();
        }
    }

    /**
     * Gives the check-out tab a single CTA with action 2, labelled with the proceed string.
     */
    private static void setReturnCTA(CalendarRequest request) {
        CalendarRequest.CalendarCta returnCTA = request.new CalendarCta();
        returnCTA.ctaLabel = NucleiApplication.getInstanceContext().getString(R.string.nu_proceed_button);
        returnCTA.action = 2;
        returnCTA.error = "";
        List<CalendarRequest.CalendarCta> returnCTAList = new ArrayList<>();
        returnCTAList.add(returnCTA);
        request.tab2.ctaList = returnCTAList;
    }

    private static void setReturnDateTime(CalendarRequest request, Date endDate) {
        CalendarRequest.TabData tab2 = request.new TabData();
        request.tab2 = tab2;
        tab2.tabTitle = NucleiApplication.getInstanceContext().getString(R.string.nu_check_out_date);
        // A null end date leaves tab2.date unset.
        if (endDate != null) {
            Calendar cal = getCalendarForDate(endDate);
            tab2.date = cal.getTime();
        }
    }

    /**
     * The category argument only chooses the selected tab. request.category is set to 17 whatever
     * the argument is.
     */
    private static void setupDatePickerConfig(CalendarRequest request, int category) {
        request.tabSelected = category;
        request.showReturnCloseIcon = false;
        request.category = 17;
        request.fetchHolidays = true;
        request.fetchFares = false;
        request.showTabs = true;
    }


}
