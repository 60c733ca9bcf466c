/*
 * Covers the two screens BookingCancelActivity can end on. In the first test, a stay booked on a
 * local HotelsServer is cancelled through the cancel button and the confirm dialog. The test then
 * waits for BookingCancelledController to be on top of the container's Conductor backstack with
 * its view built, and checks the order id shown. In the second test, the cancelled flag is true
 * and no server is used, so the activity opens straight into BookingCancelledSummaryController
 * with the booking's fields. top reads the backstack for the wait and returns null when the
 * backstack is empty.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.example.hotels.R;
import com.ralnotec.hotels.activity.BookingCancelActivity;
import com.ralnotec.test.TestSdk;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.server.HotelsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

/** A stay cancelled on the cancellation screen: the server cancels it and the cancelled screen shows the booking. */
@RunWith(RobolectricTestRunner.class)
public class BookingCancelledControllerTest {
    /**
     * Set only by the first test; the teardown checks it before stopping.
     */
    private HotelsServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
        TestSdk.reset();
    }

    @Test
    public void aConfirmedCancelOpensTheCancelledScreen() throws Exception {
        server = new HotelsServer(new HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4,
                new HotelsServer.Room("STD", "Standard", 3000)));
        int port = server.start();
        // A real order is needed because the cancel call goes to the server for that order id.
        String orderId = com.ralnotec.hotels.activity.HotelBookingsActivityTest.bookAStay(port,
                System.currentTimeMillis() + 10 * 86_400_000L);
        TestSdk.init(port);
        BookingData booking = BookingData.newBuilder().setOrderId5(orderId).setHotelName2("Sea View").build();
        // The order id is also passed as the third argument, so the tv_orderId check below expects
        // it.
        BookingCancelActivity activity = Robolectric.buildActivity(BookingCancelActivity.class,
                BookingCancelActivity.getNewIntent(new WeakReference<>(RuntimeEnvironment.getApplication()), booking,
                        orderId, "Free before check-in", false)).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.btn_cancel_booking).performClick();
        // The confirm dialog is shown through posted work, so the looper is idled before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.et_user_feedback)).setText("Plans changed");
        confirm.findViewById(R.id.tv_confirm_cancel).performClick();

        // attachRouter on the same activity and container returns the router Conductor keeps
        // there, giving the test access to its backstack.
        Router router = com.bluelinelabs.conductor.Conductor.attachRouter(activity,
                activity.findViewById(R.id.controller_booking_cancel), null);
        // Cancellation finishes asynchronously after the server replies, so the test waits until
        // the cancelled screen is on top and its view is created.
        TestSdk.await(() -> top(router) instanceof BookingCancelledController && top(router).getView() != null);
        assertEquals(orderId, ((TextView) activity.findViewById(R.id.tv_orderId)).getText().toString());
    }

    /** A cancelled booking's details open its cancellation summary: the hotel, its stay and the booking and order ids. */
    @Test
    public void aCancelledBookingOpensItsSummary() {
        TestSdk.init();
        BookingData booking = BookingData.newBuilder().setOrderId5("ORD-7").setHotelName2("Lake View Inn")
                .setTravelDate2("12 Jan - 14 Jan").build();
        BookingCancelActivity activity = Robolectric.buildActivity(BookingCancelActivity.class,
                BookingCancelActivity.getNewIntent(new WeakReference<>(RuntimeEnvironment.getApplication()), booking,
                        "T-7", "", true)).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Lake View Inn", ((TextView) activity.findViewById(R.id.tv_hotel_name)).getText().toString());
        assertEquals("12 Jan - 14 Jan", ((TextView) activity.findViewById(R.id.tv_hotel_date)).getText().toString());
        // tv_bookingid shows the booking's order id, while tv_orderId below shows the third intent
        // argument, "T-7".
        assertEquals("ORD-7", ((TextView) activity.findViewById(R.id.tv_bookingid)).getText().toString());
        assertEquals("T-7", ((TextView) activity.findViewById(R.id.tv_orderId)).getText().toString());
        assertEquals("Cancellation summary", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        org.junit.Assert.assertNotNull(com.ralnotec.test.Screens.find(activity, BookingCancelledSummaryController.class));
    }

    private static Controller top(Router router) {
        // The last entry of the backstack is the one on top; an empty backstack gives null, which
        // fails the instanceof check instead of throwing.
        return router.getBackstackSize() == 0 ? null : router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }
}
