/*
 * Opens the hotel listing for a one-night Mumbai search under Robolectric against a local
 * HotelsServer holding one hotel, then clicks the sort button. The test waits for the two sort
 * options and lays the option list out so its rows exist. It then lets the row bindings run and
 * reads the radio buttons' labels and which one is checked.
 */
package com.ralnotec.hotels.controller.sortfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.activity.HotelListingActivity;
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

/** The listing's sort button opens the sort box with the orders that the hotels server offers, the current one checked. */
@RunWith(RobolectricTestRunner.class)
public class HotelSortControllerTest {
    private HotelsServer server;

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }

    @Test
    public void sortBoxListsTheServersOrders() throws Exception {
        server = new HotelsServer(new HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4,
                new HotelsServer.Room("STD", "Standard", 3000)));
        TestSdk.init(server.start());
        HotelSearch search = new HotelSearch();
        search.setLocation("Mumbai");
        search.setLat(18.94);
        search.setLng(72.82);
        // Check-in is tomorrow and check-out the day after, so the stay is one night.
        search.setFromDate(new Date(System.currentTimeMillis() + 86_400_000L));
        search.setToDate(new Date(System.currentTimeMillis() + 2 * 86_400_000L));
        search.setRoomCount(1);
        search.setAdultCount(2);
        HotelListingActivity listing = Robolectric.buildActivity(HotelListingActivity.class,
                HotelListingActivity.getNewIntent(new WeakReference<>(RuntimeEnvironment.getApplication()), search, "hotel_search")).setup().get();
        ShadowLooper.idleMainLooper();

        // Idling the main looper after the click runs the work the click queued before polling
        // starts.
        listing.findViewById(R.id.rl_sort).performClick();
        ShadowLooper.idleMainLooper();
        // Waits until the sort list holds its two options.
        TestSdk.await(() -> {
            RecyclerView options = listing.findViewById(R.id.rv_sort_options);
            return options != null && options.getAdapter() != null && options.getAdapter().getItemCount() == 2;
        });
        org.junit.Assert.assertNotNull(com.ralnotec.test.Screens.find(listing, HotelSortController.class));
        RecyclerView options = listing.findViewById(R.id.rv_sort_options);
        // Exact 1080 by 2000 measure specs and the matching layout make the RecyclerView create
        // its row views; before this, getChildAt finds none.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 2000);
        ShadowLooper.idleMainLooper(); // the rows' bindings run on the next frame
        RadioButton first = options.getChildAt(0).findViewById(R.id.rb_sort_option);
        assertEquals("Price: low to high", first.getText().toString());
        assertEquals("Price: high to low",
                ((RadioButton) options.getChildAt(1).findViewById(R.id.rb_sort_option)).getText().toString());
        // The first option, price low to high, must come checked as the current order.
        assertTrue(first.isChecked());
    }
}
