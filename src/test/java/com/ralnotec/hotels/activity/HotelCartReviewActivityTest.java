/*
 * Covers HotelCartReviewActivity, which opens from a CartReviewResponse built only with a category
 * id and an empty third intent argument. The first test checks that the traveller and contact
 * fields, the pay control and HotelCartReviewController are present. The second books a stay on a
 * local HotelsServer before TestSdk.init, so a guest already exists. It then taps change
 * traveller, waits for the picker list to hold one entry, and keeps laying the list out until its
 * first row's text is filled in. Finally it checks that this text ends with the booked customer's
 * name.
 */
package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.common.proto.messages.CartReviewResponse;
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
public class HotelCartReviewActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** A chosen room's cart opens the booking review with the traveller and contact forms and the pay button. */
    @Test
    public void opensWithTheBookingForms() {
        TestSdk.init();
        // A default cart apart from its category id; the screen has to build its forms from this
        // alone.
        CartReviewResponse cart = CartReviewResponse.newBuilder().setCategoryId(17).build();
        Context context = RuntimeEnvironment.getApplication();

        HotelCartReviewActivity activity = Robolectric.buildActivity(HotelCartReviewActivity.class,
                HotelCartReviewActivity.getIntent(new WeakReference<>(context), cart, "")).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.et_traveller_name));
        assertNotNull(activity.findViewById(R.id.et_traveller_email));
        assertNotNull(activity.findViewById(R.id.tv_pay_securely));
        assertNotNull(com.ralnotec.test.Screens.find(activity, com.ralnotec.hotels.controller.booking.review.HotelCartReviewController.class));
    }

    /** Change traveller on the review opens the traveller picker (TravellerSelectionController) with the guests booked before. */
    @Test
    public void changeTravellerListsTheGuestsBookedBefore() throws Exception {
        com.torverio.hotels.server.HotelsServer server = new com.torverio.hotels.server.HotelsServer(
                new com.torverio.hotels.server.HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4,
                        new com.torverio.hotels.server.HotelsServer.Room("STD", "Standard", 3000)));
        int port = server.start();
        try {
            // Makes a booking first so the server has exactly one past traveller for the picker to
            // list.
            HotelBookingsActivityTest.bookAStay(port, System.currentTimeMillis() + 10 * 86_400_000L);
            TestSdk.init(port);
            HotelCartReviewActivity activity = Robolectric.buildActivity(HotelCartReviewActivity.class,
                    HotelCartReviewActivity.getIntent(new WeakReference<>(RuntimeEnvironment.getApplication()),
                            CartReviewResponse.newBuilder().setCategoryId(17).build(), "")).setup().get();
            // Lets the review screen finish setting up before the click, or tv_change_traveller
            // may not be wired yet.
            ShadowLooper.idleMainLooper();

            activity.findViewById(R.id.tv_change_traveller).performClick();
            // A one-element array so the lambda below can store the list it finds, since a lambda
            // cannot assign a local variable.
            androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
            // Waits until the picker list exists and its adapter reports exactly one traveller.
            TestSdk.await(() -> (list[0] = activity.findViewById(R.id.rv_traveller_selection)) != null
                    && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1);
            // Up to 100 rounds of 50 ms of looper time, each doing an explicit 1080×1920 measure
            // and layout, until the first row exists and its first child's TextView has text;
            // Robolectric does not lay the list out on its own here.
            for (int i = 0; i < 100 && !(list[0].getChildCount() > 0 && ((android.widget.TextView) ((android.view.ViewGroup)
                    list[0].getChildAt(0)).getChildAt(0)).length() > 0); i++) {
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                list[0].measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
                list[0].layout(0, 0, 1080, 1920);
            }
            // The layout manager is put in the failure message to help explain a list that stayed
            // empty.
            org.junit.Assert.assertTrue(String.valueOf(list[0].getLayoutManager()), list[0].getChildCount() > 0);
            android.widget.TextView name = (android.widget.TextView) ((android.view.ViewGroup) list[0].getChildAt(0)).getChildAt(0);
            // The check uses endsWith because the row text may carry a prefix before the name.
            org.junit.Assert.assertTrue(name.getText().toString(), name.getText().toString().endsWith("Asha Rao"));
        } finally {
            server.stop();
        }
    }
}
