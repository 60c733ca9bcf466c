/*
 * Builds CalendarActivity straight from an intent in three cases. With a hotel request from
 * HotelCalendarUtils for a stay three to five days ahead, it stays open and shows the calendar and
 * a CTA with text. Without a CALENDAR_REQUEST extra, it finishes during onCreate. With the time
 * picker on and a slot interval of 60, it shows the depart-time picker with 24 slots.
 */
package com.ralnotec.sdk.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.sdk.R;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** The hotel screen's date picker (HotelSummaryController) opens with its request and shows the calendar and its CTA. */
    @Test
    public void opensWithTheHotelRequest() {
        TestSdk.init();
        // Dates are relative to today, so the stay always lies ahead: check-in is three days out
        // and check-out two days after that.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        Date checkIn = day.getTime();
        day.add(Calendar.DAY_OF_MONTH, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class);
        intent.putExtra("CALENDAR_REQUEST", HotelCalendarUtils.getRequestData(0, checkIn, day.getTime()));

        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // With a valid request the activity must still be running, in contrast to the next test.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calendarView).getVisibility());
        Button cta = activity.findViewById(R.id.ctaButton);
        // Only the presence of CTA text is checked, not its wording.
        assertFalse(cta.getText().toString().isEmpty());
    }

    /** Without a request the picker has nothing to show and closes. */
    @Test
    public void closesWithoutRequest() {
        TestSdk.init();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class);
        // Only a screen name is given, with no CALENDAR_REQUEST extra.
        intent.putExtra("SCREEN_NAME", "hotels");

        // Only create() runs, and isFinishing is checked right after onCreate.
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).create().get();

        assertEquals(true, activity.isFinishing());
    }

    /** A request with the time picker (TimePickerFragment) offers the day's hours for the depart time. */
    @Test
    public void timePickerOffersTheDaysHours() throws Exception {
        TestSdk.init();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        Date from = day.getTime();
        day.add(Calendar.DAY_OF_MONTH, 2);
        com.ralnotec.sdk.calendar.model.CalendarRequest request = HotelCalendarUtils.getRequestData(0, from, day.getTime());
        // The fields are changed on the built request before it is put in the intent, because the
        // extra is what the activity receives.
        request.showTimePicker = true;
        // Both tabs get an interval of 60. A day's 1440 minutes divided by 60 gives the 24 slots
        // asserted below.
        request.tab1.slotInterval = 60;
        request.tab2.slotInterval = 60;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class);
        intent.putExtra("CALENDAR_REQUEST", request);

        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        // The picker title view appears later than setup, so the test waits for it before reading
        // it.
        TestSdk.await(() -> activity.findViewById(R.id.pickerTitle) != null);
        assertEquals("Select depart time", ((android.widget.TextView) activity.findViewById(R.id.pickerTitle)).getText().toString());
        androidx.recyclerview.widget.RecyclerView hours = activity.findViewById(R.id.recycler);
        assertEquals(24, hours.getAdapter().getItemCount());
    }
}
