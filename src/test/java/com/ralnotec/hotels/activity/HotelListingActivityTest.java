/*
 * Covers HotelListingActivity, opened through getNewIntent with a HotelSearch for one room and two
 * adults over the next two days. The first test runs on TestSdk.init with no port. It checks the
 * list view, the visible filter bar, the location as the title and HotelListingController. The
 * second serves one hotel from a local HotelsServer and waits until the adapter holds it. It then
 * lays the list out repeatedly until a TextView somewhere in it shows the hotel's name. The server
 * field is shared with teardown, which stops it only when a test started one.
 */
package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.test.TestSdk;
import com.torverio.hotels.server.HotelsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HotelListingActivityTest {

    /**
     * Null in tests that do not start a server, which dropSdk checks before stopping.
     */
    private HotelsServer server;

    @After
    public void dropSdk() {
        // Stops the server before TestSdk.reset.
        if (server != null) server.stop();
        TestSdk.reset();
    }

    /** A search from the hotels screen opens the listing with the hotel list and its sort and filter bar. */
    @Test
    public void opensWithTheSearchedList() {
        TestSdk.init();
        HotelSearch search = new HotelSearch();
        search.setLocation("Bengaluru");
        search.setLat(12.97);
        search.setLng(77.59);
        // Check-in one day ahead and check-out two days ahead, so both dates are in the future.
        search.setFromDate(new Date(System.currentTimeMillis() + 86_400_000L));
        search.setToDate(new Date(System.currentTimeMillis() + 2 * 86_400_000L));
        search.setRoomCount(1);
        search.setAdultCount(2);
        Context context = RuntimeEnvironment.getApplication();

        HotelListingActivity activity = Robolectric.buildActivity(HotelListingActivity.class,
                HotelListingActivity.getNewIntent(new WeakReference<>(context), search, "hotel_search")).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.contentView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_hotel_filter).getVisibility());
        // The toolbar title is the search's location string exactly.
        assertEquals("Bengaluru", ((TextView) activity.findViewById(R.id.tv_listing_title)).getText().toString());
        assertNotNull(com.ralnotec.test.Screens.find(activity, com.ralnotec.hotels.controller.listing.HotelListingController.class));
    }

    /** The hotels the server finds for the search reach the listing's list. */
    @Test
    public void listsTheServersHotels() throws Exception {
        server = new HotelsServer(new HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4,
                new HotelsServer.Room("STD", "Standard", 3000)));
        // The server starts before the SDK is set up, and init receives the port that start
        // returns.
        TestSdk.init(server.start());
        HotelSearch search = new HotelSearch();
        search.setLocation("Mumbai");
        search.setLat(18.94);
        search.setLng(72.82);
        search.setFromDate(new Date(System.currentTimeMillis() + 86_400_000L));
        search.setToDate(new Date(System.currentTimeMillis() + 2 * 86_400_000L));
        search.setRoomCount(1);
        search.setAdultCount(2);
        HotelListingActivity activity = Robolectric.buildActivity(HotelListingActivity.class, HotelListingActivity.getNewIntent(
                new WeakReference<>(RuntimeEnvironment.getApplication()), search, "hotel_search")).setup().get();
        RecyclerView list = activity.findViewById(R.id.contentView);
        // The looper is idled inside the condition so the search result posted to the main thread
        // is applied between checks.
        TestSdk.await(() -> {
            ShadowLooper.idleMainLooper();
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        assertEquals(1, list.getAdapter().getItemCount());
        // the hotel's card, laid out as the screen lays its list, shows the hotel's name
        for (int i = 0; i < 100 && !texts(list, new java.util.ArrayList<>()).contains("Sea View"); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        java.util.List<String> shown = texts(list, new java.util.ArrayList<>());
        // On failure the message shows the child count, the layout manager and every text found,
        // to explain why the name is missing.
        org.junit.Assert.assertTrue(list.getChildCount() + " " + list.getLayoutManager() + " " + shown, shown.contains("Sea View"));
    }

    /**
     * Walks the view tree depth first and appends the text of every TextView to into, then returns
     * that same list; an empty tree or one with no TextViews leaves it unchanged.
     */
    private static java.util.List<String> texts(View view, java.util.List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
