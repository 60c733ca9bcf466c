/*
 * Seeds a CommonServer with one holiday for "91" and one for "971", opens CalendarActivity with a
 * hotel request, and waits for the first holiday's name to appear above the calendar. Clicking the
 * name's parent opens HolidaysFragment under the tag "holidays_fragment". The test lays out that
 * list, clicks its only row, and waits for the fragment to be removed. It then checks the toast,
 * and that the calendar's first and last selected dates are the holiday's start and end.
 */
package com.ralnotec.sdk.calendar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.test.TestSdk;
import com.squareup.timessquare.CalendarPickerView;
import com.torbetra.commonservice.server.CommonServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The calendar's holidays (GetHolidayCalendar of CommonServer): the first one shows above the calendar, a tap opens
 * HolidaysFragment with the country's list, and a holiday picked there selects its days.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidaysFragmentTest {
    private CommonServer server;

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }

    /**
     * Formats a day relative to today as yyyy-MM-dd in the US locale; the server is seeded in this
     * form, and selected dates are compared in it.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    @Test
    public void aHolidayPickedInTheListSelectsItsDays() throws Exception {
        // Diwali spans days 10 to 12, after the stay of days 3 to 5; only one of the two seeded
        // holidays is expected in the list.
        server = new CommonServer().holiday("91", "Diwali", day(10), day(12)).holiday("971", "Eid", day(20), day(21));
        TestSdk.init(server.start());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 3);
        Date checkIn = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class);
        intent.putExtra("CALENDAR_REQUEST", HotelCalendarUtils.getRequestData(0, checkIn, c.getTime()));
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();

        // Holidays come from the server, so the test polls for up to ten seconds for the name
        // view.
        TestSdk.await(10, () -> activity.findViewById(R.id.holidayName) != null);
        TextView shown = activity.findViewById(R.id.holidayName);
        assertEquals("Diwali", shown.getText().toString());

        ((android.view.View) shown.getParent()).performClick();
        // A one-element array lets the lambda store the fragment it finds.
        HolidaysFragment[] list = new HolidaysFragment[1];
        TestSdk.await(() -> (list[0] = (HolidaysFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("holidays_fragment")) != null && list[0].getView() != null);
        // A single row: only one of the two holidays is listed.
        RecyclerView rows = list[0].getView().findViewById(R.id.rvHolidaysList);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Clicking the row's parentView picks that holiday.
        rows.getChildAt(0).findViewById(R.id.parentView).performClick();

        // Picking removes the fragment; the wait ends once the tag no longer resolves.
        TestSdk.await(() -> activity.getSupportFragmentManager().findFragmentByTag("holidays_fragment") == null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("holidays_fragment"));
        assertEquals("Travel dates selected", ShadowToast.getTextOfLatestToast());
        java.util.List<Date> selected = ((CalendarPickerView) activity.findViewById(R.id.calendarView)).getSelectedDates();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The first and last selected dates are the holiday's start and end, so days 10 through 12
        // are selected as a range.
        assertEquals(day(10), f.format(selected.get(0)));
        assertEquals(day(12), f.format(selected.get(selected.size() - 1)));
    }
}
