package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.example.hotels.R;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class BookingDetailsActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** A booking picked in the bookings list opens its details: hotel, stay, room and the call button. */
    @Test
    public void opensWithTheBookingsDetail() {
        TestSdk.init();
        Context context = RuntimeEnvironment.getApplication();

        BookingDetailsActivity activity = Robolectric.buildActivity(BookingDetailsActivity.class,
                BookingDetailsActivity.getNewIntent(new WeakReference<>(context), "ORD-1", 1)).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.tv_booking_hotel_name));
        assertNotNull(activity.findViewById(R.id.ll_check_in));
        assertNotNull(activity.findViewById(R.id.btn_booking_call));
    }
}
