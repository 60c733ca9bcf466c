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

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        ShadowLooper.idleMainLooper(); // the rows' bindings run on the next frame
    }

    @Test
    public void filterBoxShowsThePriceStarAndAreaFilters() throws Exception {
        server = new HotelsServer(
                new HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4, new HotelsServer.Room("STD", "Standard", 3000)),
                new HotelsServer.Hotel(2, "Harbour Inn", "Colaba, Mumbai", 18.91, 72.81, 3, new HotelsServer.Room("STD", "Standard", 2500)));
        TestSdk.init(server.start());
        HotelSearch search = new HotelSearch();
        search.setLocation("Mumbai");
        search.setLat(18.94);
        search.setLng(72.82);
        search.setFromDate(new Date(System.currentTimeMillis() + 86_400_000L));
        search.setToDate(new Date(System.currentTimeMillis() + 2 * 86_400_000L));
        search.setRoomCount(1);
        search.setAdultCount(2);
        HotelListingActivity listing = Robolectric.buildActivity(HotelListingActivity.class,
                HotelListingActivity.getNewIntent(new WeakReference<>(RuntimeEnvironment.getApplication()), search, "hotel_search")).setup().get();
        ShadowLooper.idleMainLooper();

        listing.findViewById(R.id.rl_filter).performClick();
        ShadowLooper.idleMainLooper();
        TestSdk.await(() -> {
            RecyclerView filters = listing.findViewById(R.id.rv_hotel_filters);
            return filters != null && filters.getAdapter() != null && filters.getAdapter().getItemCount() == 3;
        });
        RecyclerView filters = listing.findViewById(R.id.rv_hotel_filters);
        layOut(filters);
        assertEquals("Price", ((TextView) filters.getChildAt(0).findViewById(R.id.tv_filter_slider_title)).getText().toString());
        assertEquals("Star rating", ((TextView) filters.getChildAt(1).findViewById(R.id.tv_filter_grid_title)).getText().toString());
        RecyclerView stars = filters.getChildAt(1).findViewById(R.id.rv_filter_grid_items);
        assertEquals(2, stars.getAdapter().getItemCount());
        RecyclerView areas = filters.getChildAt(2).findViewById(R.id.rv_filter_list_items);
        layOut(areas);
        assertEquals("Colaba", ((CheckBox) areas.getChildAt(0).findViewById(R.id.cb_filter_list_item)).getText().toString());
        assertEquals("Marine Drive", ((CheckBox) areas.getChildAt(1).findViewById(R.id.cb_filter_list_item)).getText().toString());
    }
}
