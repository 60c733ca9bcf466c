/*
 * Opens BookingDetailsActivity for an order id in two ways. The first test uses TestSdk.init with
 * no port and checks only that the details layout and HotelBookingDetailsController are in place.
 * The second starts a HotelsServer with one hotel and books a stay on it through
 * HotelBookingsActivityTest.bookAStay. It then points the SDK at that server and waits until the
 * screen shows the hotel and address the server booked. The booking has to be made before
 * TestSdk.init, as bookAStay's own comment requires.
 */
package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertEquals;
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
        // Lets posted main-thread work finish so the controller and its views are attached before
        // the asserts.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.tv_booking_hotel_name));
        assertNotNull(activity.findViewById(R.id.ll_check_in));
        assertNotNull(activity.findViewById(R.id.btn_booking_call));
        // The view checks alone would pass with a bare layout, so this also checks that the
        // details controller itself was set up.
        assertNotNull(com.ralnotec.test.Screens.find(activity, com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController.class));
    }

    /** A stay booked on the hotels server on this machine opens its details: the hotel the server booked. */
    @Test
    public void aBookedStayShowsItsHotel() throws Exception {
        com.torverio.hotels.server.HotelsServer server = new com.torverio.hotels.server.HotelsServer(
                new com.torverio.hotels.server.HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4,
                        new com.torverio.hotels.server.HotelsServer.Room("STD", "Standard", 3000)));
        // start returns the port the server bound, which is then used both for booking and for
        // TestSdk.init.
        int port = server.start();
        try {
            // Check-in is 10 × 86,400,000 ms, ten days from now, so the stay is in the future when
            // the screen loads it.
            String orderId = HotelBookingsActivityTest.bookAStay(port, System.currentTimeMillis() + 10 * 86_400_000L);
            // Must follow bookAStay, which dials localhost directly, while the SDK set up here
            // resolves only its own host.
            TestSdk.init(port);

            BookingDetailsActivity activity = Robolectric.buildActivity(BookingDetailsActivity.class,
                    BookingDetailsActivity.getNewIntent(new WeakReference<>(RuntimeEnvironment.getApplication()), orderId, 1)).setup().get();
            // The details come back asynchronously, so the test waits for the name to change
            // instead of reading it once after setup.
            TestSdk.await(() -> "Sea View".equals(((android.widget.TextView) activity.findViewById(R.id.tv_booking_hotel_name)).getText().toString()));
            assertEquals("Marine Drive, Mumbai", ((android.widget.TextView) activity.findViewById(R.id.tv_booking_address)).getText().toString());
        } finally {
            // In finally so the server's port is released even when a wait or assert fails.
            server.stop();
        }
    }
}
