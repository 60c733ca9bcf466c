/*
 * Bridges a JSON calendar request, in which dates are epoch-millisecond strings, to a native
 * calendar dialog and back. openCalendar parses the JSON into the flutterCalendarRequest field.
 * getCalendarRequest and the two tab setters turn that into a CalendarRequest with Date values,
 * and a non-cancelable CalendarFragment is shown with this object as its callback. When the
 * fragment reports a result, dateSelected writes the chosen dates back into the stored request as
 * millisecond strings and passes it to categoryCallback. Both openCalendar and setCategoryCallback
 * must run before dateSelected, since it reads both fields.
 */
package com.ralnotec.sdk.web.helper.calendar.util;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.web.helper.calendar.call_back.CalendarCallBack;
import com.ralnotec.sdk.web.helper.calendar.fragment.CalendarFragment;
import com.ralnotec.sdk.web.helper.calendar.model.FlutterCalendarRequest;
import com.ralnotec.sdk.web.helper.calendar.model.FlutterTabData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CategoryCalendarUtil implements CalendarCallBack {

    private CategoryCallback categoryCallback;
    /**
     * Filled by openCalendar and then changed in place by dateSelected, so the object handed to
     * the callback is the parsed request with its dates replaced.
     */
    FlutterCalendarRequest flutterCalendarRequest;

    @Override
    public void dateSelected(CalendarRequest calendarRequest) {
        if (calendarRequest != null) {
            // Tab 1 is always written back; getTime() gives epoch milliseconds, so a Date of
            // 86400000 ms becomes the string "86400000".
            flutterCalendarRequest.tab1.date = String.valueOf(calendarRequest.tab1.date.getTime());

            // Tab 2 is optional: its string is replaced only when the result has both a tab 2 and
            // a date, otherwise the parsed value is kept.
            if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null)
                flutterCalendarRequest.tab2.date = String.valueOf(calendarRequest.tab2.date.getTime());

            // A null result still closes the flow, but the callback gets null instead of a
            // request.
            categoryCallback.finishActivity(flutterCalendarRequest);
        } else {
            categoryCallback.finishActivity(null);
        }

    }

    public void openCalendar(AppCompatActivity appCompatActivity, String json) {
        try {
            Gson gson = new Gson();
            // The serialized result is not used; the original json is parsed below
            gson.toJson(json.trim());
            // A parse failure here, or a NumberFormatException from a non-numeric date string
            // during conversion, lands in the catch below and no dialog is shown.
            flutterCalendarRequest = GsonUtil.getInstance().fromJson(json, FlutterCalendarRequest.class);
            CalendarFragment calendarFragment = new CalendarFragment();
            calendarFragment.setCalendarCallBack(this);
            calendarFragment.setCalendarRequest(getCalendarRequest(flutterCalendarRequest));
            // Not cancelable, so back presses and outside taps do not dismiss the dialog and the
            // result comes only through dateSelected.
            calendarFragment.setCancelable(false);
            calendarFragment.show(appCompatActivity.getSupportFragmentManager(), CalendarFragment.class.getSimpleName());

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Copies the scalar fields, parses maxDate as epoch milliseconds, and builds tab 1
     * unconditionally and tab 2 only when present, so tab1 and maxDate must be non-null.
     */
    public CalendarRequest getCalendarRequest(FlutterCalendarRequest flutterCalendarRequest) {

        CalendarRequest calendarRequest = new CalendarRequest();
        calendarRequest.serviceability = flutterCalendarRequest.serviceability;
        calendarRequest.category = flutterCalendarRequest.category;
        calendarRequest.showTabs = flutterCalendarRequest.showTabs;
        calendarRequest.fetchHolidays = flutterCalendarRequest.fetchHolidays;
        calendarRequest.maxDate = new Date(Long.parseLong(flutterCalendarRequest.maxDate));
        calendarRequest.tabSelected = flutterCalendarRequest.tabSelected;

        setTab1Data(calendarRequest, flutterCalendarRequest.tab1);
        if (flutterCalendarRequest.tab2 != null) {
            setTab2Data(calendarRequest, flutterCalendarRequest.tab2);
        }

        return calendarRequest;
    }

    public void setCategoryCallback(CategoryCallback categoryCallback) {
        this.categoryCallback = categoryCallback;
    }

    /**
     * Receives either the updated request or null when no date came back.
     */
    public interface CategoryCallback {
        void finishActivity(FlutterCalendarRequest flutterCalendarRequest);
    }

    /**
     * Builds a TabData bound to calendarRequest and copies only the first entry of ctaList with an
     * empty error; an empty ctaList throws IndexOutOfBoundsException.
     */
    public void setTab1Data(CalendarRequest calendarRequest, FlutterTabData flutterTabData) {
        calendarRequest.tab1 = calendarRequest.new TabData();
        calendarRequest.tab1.date = new Date(Long.parseLong(flutterTabData.date));
        calendarRequest.tab1.tabTitle = flutterTabData.tabTitle;
        List<CalendarRequest.CalendarCta> calendarCtaList = new ArrayList<>();
        // The CTA is built on a separate CalendarRequest instance, not on calendarRequest, and is
        // then stored in calendarRequest's list.
        CalendarRequest.CalendarCta calendarCta = new CalendarRequest().new CalendarCta();
        calendarCta.action = flutterTabData.ctaList.get(0).action;
        calendarCta.ctaLabel = flutterTabData.ctaList.get(0).ctaLabel;
        calendarCta.error = "";
        calendarCtaList.add(calendarCta);
        calendarRequest.tab1.ctaList = calendarCtaList;
    }

    /**
     * Same as setTab1Data except that a null date is allowed and leaves tab2.date unset, which
     * dateSelected checks before converting.
     */
    public void setTab2Data(CalendarRequest calendarRequest, FlutterTabData flutterTabData) {

        calendarRequest.tab2 = calendarRequest.new TabData();
        if (flutterTabData.date != null)
            calendarRequest.tab2.date = new Date(Long.parseLong(flutterTabData.date));
        calendarRequest.tab2.tabTitle = flutterTabData.tabTitle;
        List<CalendarRequest.CalendarCta> calendarCtaList = new ArrayList<>();
        CalendarRequest.CalendarCta calendarCta = new CalendarRequest().new CalendarCta();
        calendarCta.action = flutterTabData.ctaList.get(0).action;
        calendarCta.ctaLabel = flutterTabData.ctaList.get(0).ctaLabel;
        calendarCta.error = "";
        calendarCtaList.add(calendarCta);
        calendarRequest.tab2.ctaList = calendarCtaList;


    }
}
