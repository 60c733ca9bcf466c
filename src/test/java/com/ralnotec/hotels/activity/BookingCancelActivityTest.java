/*
 * Opens BookingCancelActivity from its own getNewIntent with a minimal booking that carries only
 * an order id and a hotel name, against the SDK from TestSdk.init without a port. It then checks
 * that the cancellation screen is built: the activity stays open, the hotel name and cancel button
 * views exist, and a BookingCancellationController is among its screens.
 */
package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.example.hotels.R;
import com.ralnotec.test.TestSdk;
import com.torverio.hotels.proto.v1.message.BookingData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class BookingCancelActivityTest {

    /**
     * Runs after each test so SDK state set up by TestSdk.init does not leak into the next test.
     */
    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** Cancel on a booking's details opens the cancellation with the booking's hotel, its charges and the cancel button. */
    @Test
    public void opensWithTheBookingToCancel() {
        TestSdk.init();
        // Only the fields the screen's header needs are set; everything else stays at the proto
        // defaults.
        BookingData booking = BookingData.newBuilder().setOrderId5("ORD-1").setHotelName2("Lake View Inn").build();
        Context context = RuntimeEnvironment.getApplication();

        // The last argument is false here; BookingCancelledControllerTest passes true to the same
        // intent and gets the cancellation summary instead of this screen.
        BookingCancelActivity activity = Robolectric.buildActivity(BookingCancelActivity.class,
                BookingCancelActivity.getNewIntent(new WeakReference<>(context), booking, "T-1", "Free before check-in", false))
                .setup().get();
        // Runs the work that setup posted to the main thread, so views and controllers added after
        // onCreate exist before the checks.
        ShadowLooper.idleMainLooper();

        // A screen that rejected its intent would finish itself, so this check comes first.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.tv_cancel_hotel_name));
        assertNotNull(activity.findViewById(R.id.btn_cancel_booking));
        assertNotNull(com.ralnotec.test.Screens.find(activity, com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController.class));
    }
}
