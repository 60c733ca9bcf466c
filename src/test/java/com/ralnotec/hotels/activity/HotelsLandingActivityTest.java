/*
 * Covers HotelsLandingActivity, each test opening it from a plain Intent on TestSdk.init with no
 * port. One test checks the search form views and that both HotelSearchController and
 * HotelLandingController are present. The others each trigger one entry point and wait for what it
 * opens. The rooms row should show a room-guest list with one card. The place row should show a
 * search bar with its hint and the near-me title. The coupons menu item should show
 * CouponsDialogFragment, whose toolbar carries the hotels coupons header.
 */
package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.hotels.R;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HotelsLandingActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** The hotels deep link's screen opens with the search form (place, dates, rooms and guests, search). */
    @Test
    public void opensWithTheSearchForm() {
        TestSdk.init();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelsLandingActivity.class);

        HotelsLandingActivity activity = Robolectric.buildActivity(HotelsLandingActivity.class, intent).setup().get();
        // Flushes posted setup so the controllers are attached before they are looked up.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        Button search = activity.findViewById(R.id.btn_hotel_search);
        assertNotNull(search);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertNotNull(activity.findViewById(R.id.ll_hotel_booking_rooms));
        assertNotNull(activity.findViewById(R.id.ll_stay_dates));
        // Both controllers are expected at once, so the landing screen hosts the search form
        // alongside its own controller.
        assertNotNull(com.ralnotec.test.Screens.find(activity, com.ralnotec.hotels.controller.search.HotelSearchController.class));
        assertNotNull(com.ralnotec.test.Screens.find(activity, com.ralnotec.hotels.controller.landing.HotelLandingController.class));
    }

    /** Rooms and guests on the search form open the picker (RoomGuestController) with a card per room. */
    @Test
    public void roomsAndGuestsOpenThePicker() throws Exception {
        TestSdk.init();
        HotelsLandingActivity activity = Robolectric.buildActivity(HotelsLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotelsLandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        // The click opens the picker, which appears asynchronously, so the test waits below
        // instead of asserting at once.
        activity.findViewById(R.id.ll_hotel_booking_rooms).performClick();
        TestSdk.await(() -> {
            androidx.recyclerview.widget.RecyclerView rooms = activity.findViewById(R.id.rv_room_guest);
            // One item is expected: a single room card on a fresh form.
            return rooms != null && rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 1;
        });
        // The picker's container must be visible as well as filled, or the list would be off
        // screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controller_hotel_room_guest).getVisibility());
    }

    /** The place on the search form opens the location search (HotelLocationControllerComponent) with its near-me row. */
    @Test
    public void thePlaceOpensTheLocationSearch() throws Exception {
        TestSdk.init();
        HotelsLandingActivity activity = Robolectric.buildActivity(HotelsLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotelsLandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.ll_search).performClick();
        TestSdk.await(() -> activity.findViewById(R.id.search_bar) != null);
        // The hint is compared to a literal, so a change to that string in resources breaks this
        // check.
        assertEquals("Search city or location", ((TextView) activity.findViewById(R.id.search_bar)).getHint().toString());
        // The title is read from resources so the check does not hang on the exact text.
        assertEquals(activity.getString(R.string.nu_hotel_near_me), ((TextView) activity.findViewById(R.id.tv_location_title)).getText().toString());
    }

    /** The coupons menu opens the hotel coupons (CouponsDialogFragment, its list a CouponsListingController) under the hotels header. */
    @Test
    public void couponsMenuOpensTheHotelCoupons() throws Exception {
        TestSdk.init();
        HotelsLandingActivity activity = Robolectric.buildActivity(HotelsLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotelsLandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        // Calls onOptionsItemSelected directly with a fake item carrying the menu id, since no
        // toolbar menu is inflated and clicked in the test.
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_item_coupons));
        // A one-element array so the lambda can store the fragment it finds for use after the
        // wait.
        androidx.fragment.app.Fragment[] coupons = new androidx.fragment.app.Fragment[1];
        // The dialog is looked up by a tag equal to its simple class name, and counts as ready
        // only once its view and coupons list exist.
        TestSdk.await(() -> (coupons[0] = activity.getSupportFragmentManager().findFragmentByTag(
                com.ralnotec.sdk.coupons.CouponsDialogFragment.class.getSimpleName())) != null && coupons[0].getView() != null
                && coupons[0].getView().findViewById(R.id.coupons_rv) != null);
        androidx.appcompat.widget.Toolbar toolbar = coupons[0].getView().findViewById(R.id.toolbar);
        // The expected title formats the coupons header resource with the hotels label, for
        // example a header of "%s coupons" with a label of "Hotels" gives "Hotels coupons".
        assertEquals(String.format(activity.getString(R.string.nu_coupons_header), activity.getString(R.string.nu_hotels_label)),
                toolbar.getTitle().toString());
    }
}
