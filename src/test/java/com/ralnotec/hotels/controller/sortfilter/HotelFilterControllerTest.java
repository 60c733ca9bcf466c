/*
 * Opens the hotel listing for a Mumbai search under Robolectric against a local HotelsServer with
 * two Mumbai hotels. It then clicks the filter button and checks the three filter groups the
 * filter list shows. The row helper creates and binds rows directly from an adapter, so the nested
 * star and area lists can be read without laying them out. The server is built inside the test and
 * is stopped, with TestSdk reset, in teardown.
 */
package com.ralnotec.hotels.controller.sortfilter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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

/** The listing's filter button opens the filters that the hotels server makes from its hotels: price, stars and areas. */
@RunWith(RobolectricTestRunner.class)
public class HotelFilterControllerTest {
    private HotelsServer server;

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }

    // the row the list shows at a position: made and bound by the list's adapter, its binding run
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // The adapter is used with its raw view-holder type so that createViewHolder and
        // bindViewHolder can be called; this cast is what the unchecked warning covers. Each call
        // makes a new holder outside the list, so no row is recycled or attached.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
        // Data-binding rows defer their updates, and running the pending bindings fills their
        // texts now. Rows without a binding give null and are returned as bound.
        if (binding != null) binding.executePendingBindings();
        return holder.itemView;
    }

    @Test
    public void filterBoxShowsThePriceStarAndAreaFilters() throws Exception {
        // Star ratings 4 and 3 and the areas Marine Drive and Colaba are what the filter rows are
        // checked against below.
        server = new HotelsServer(
                new HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4, new HotelsServer.Room("STD", "Standard", 3000)),
                new HotelsServer.Hotel(2, "Harbour Inn", "Colaba, Mumbai", 18.91, 72.81, 3, new HotelsServer.Room("STD", "Standard", 2500)));
        TestSdk.init(server.start());
        HotelSearch search = new HotelSearch();
        search.setLocation("Mumbai");
        search.setLat(18.94);
        search.setLng(72.82);
        // Check-in is one day ahead and check-out two days ahead (86,400,000 ms is one day), so
        // the stay is one night.
        search.setFromDate(new Date(System.currentTimeMillis() + 86_400_000L));
        search.setToDate(new Date(System.currentTimeMillis() + 2 * 86_400_000L));
        search.setRoomCount(1);
        search.setAdultCount(2);
        HotelListingActivity listing = Robolectric.buildActivity(HotelListingActivity.class,
                HotelListingActivity.getNewIntent(new WeakReference<>(RuntimeEnvironment.getApplication()), search, "hotel_search")).setup().get();
        ShadowLooper.idleMainLooper();

        listing.findViewById(R.id.rl_filter).performClick();
        ShadowLooper.idleMainLooper();
        // Waits until the filter list holds its three groups: price, star rating and areas.
        TestSdk.await(() -> {
            RecyclerView filters = listing.findViewById(R.id.rv_hotel_filters);
            return filters != null && filters.getAdapter() != null && filters.getAdapter().getItemCount() == 3;
        });
        org.junit.Assert.assertNotNull(com.ralnotec.test.Screens.find(listing, HotelFilterController.class));
        RecyclerView filters = listing.findViewById(R.id.rv_hotel_filters);
        assertEquals("Price", ((TextView) row(filters, 0).findViewById(R.id.tv_filter_slider_title)).getText().toString());
        View rating = row(filters, 1);
        assertEquals("Star rating", ((TextView) rating.findViewById(R.id.tv_filter_grid_title)).getText().toString());
        RecyclerView stars = rating.findViewById(R.id.rv_filter_grid_items);
        // Two star items, matching the two hotels' ratings of 4 and 3.
        assertEquals(2, stars.getAdapter().getItemCount());
        RecyclerView areas = row(filters, 2).findViewById(R.id.rv_filter_list_items);
        // Colaba comes before Marine Drive even though Sea View is given first, so the areas do
        // not follow the order of the hotels.
        assertEquals("Colaba", ((CheckBox) row(areas, 0).findViewById(R.id.cb_filter_list_item)).getText().toString());
        assertEquals("Marine Drive", ((CheckBox) row(areas, 1).findViewById(R.id.cb_filter_list_item)).getText().toString());
    }
}
