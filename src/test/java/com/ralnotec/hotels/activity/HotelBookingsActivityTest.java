package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.example.hotels.R;
import com.google.android.material.tabs.TabLayout;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HotelBookingsActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** The hotels deep link hotelBooking opens the bookings list with a tab per booking type. */
    @Test
    public void opensWithTheBookingTabs() {
        TestSdk.init();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelBookingsActivity.class);

        HotelBookingsActivity activity = Robolectric.buildActivity(HotelBookingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        TabLayout tabs = activity.findViewById(R.id.bookings_tabs);
        assertEquals(3, tabs.getTabCount());
    }
}
