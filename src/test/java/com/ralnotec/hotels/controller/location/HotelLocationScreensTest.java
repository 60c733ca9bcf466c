/*
 * Drives the landing activity's place search under Robolectric against a local HotelsServer seeded
 * with two hotels, one in Mumbai and one in Udaipur. Setup starts the server, passes its start
 * result to TestSdk, builds the landing activity, drains the main looper and clicks the place
 * field. Each test then polls with TestSdk.await until Screens.find returns the expected Conductor
 * controller and its view holds the expected list or view. Teardown stops the server and resets
 * TestSdk, so each test starts on a fresh server.
 */
package com.ralnotec.hotels.controller.location;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.example.hotels.R;
import com.linearlistview.LinearListView;
import com.ralnotec.hotels.activity.HotelsLandingActivity;
import com.ralnotec.test.Screens;
import com.ralnotec.test.TestSdk;
import com.torverio.hotels.server.HotelsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The hotel place search (the landing's place field): popular cities from HotelsServer and recent searches. */
@RunWith(RobolectricTestRunner.class)
public class HotelLocationScreensTest {
    private HotelsServer server;
    private HotelsLandingActivity activity;

    @Before
    public void open() throws Exception {
        // The two addresses end in Mumbai and Udaipur, the two popular cities the first test
        // expects, in this order.
        server = new HotelsServer(
                new HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4, new HotelsServer.Room("STD", "Standard", 3000)),
                new HotelsServer.Hotel(2, "Lake Palace", "Lake Road, Udaipur", 24.57, 73.68, 5, new HotelsServer.Room("STD", "Standard", 9000)));
        TestSdk.init(server.start());
        activity = Robolectric.buildActivity(HotelsLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotelsLandingActivity.class)).setup().get();
        // Runs the work the setup queued on the main looper before the click, so the landing's
        // views are ready to receive it.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.ll_search).performClick();
    }

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }

    /**
     * Polls until the controller of the given class is shown and its list with the given id has an
     * adapter holding exactly count items, then returns that list. The one-slot array lets the
     * lambda hand the list out, because a lambda can only capture effectively final locals. A
     * controller or view that is not there yet just makes that poll false.
     */
    private LinearListView list(Class<? extends com.bluelinelabs.conductor.Controller> screen, int id, int count) throws Exception {
        LinearListView[] list = new LinearListView[1];
        TestSdk.await(10, () -> {
            com.bluelinelabs.conductor.Controller c = Screens.find(activity, screen);
            list[0] = c == null || c.getView() == null ? null : c.getView().findViewById(id);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == count;
        });
        return list[0];
    }

    /** The place search opens on the server's cities as its popular cities, beside the recent searches (none yet). */
    @Test
    public void popularCitiesAndRecentSearches() throws Exception {
        LinearListView cities = list(HotelPopularCitiesController.class, R.id.llv_suggested_cities, 2);
        assertEquals("Mumbai", ((com.ralnotec.sdk.calendar.model.CalendarRequest.Location) cities.getAdapter().getItem(0)).cityName);
        assertEquals("Udaipur", ((com.ralnotec.sdk.calendar.model.CalendarRequest.Location) cities.getAdapter().getItem(1)).cityName);
        // The child count checks that the list made one row view per adapter item, not only that
        // the adapter holds them.
        assertEquals(2, cities.getChildCount());
        // No search has been made yet, but the recent-searches controller must already be
        // attached.
        org.junit.Assert.assertNotNull(Screens.find(activity, HotelRecentSearchController.class));
    }

    /** Typing a place searches it (SearchResultController): the address predictions first, then the server's cities. */
    @Test
    public void typedSearchListsPredictionsThenCities() throws Exception {
        TestSdk.await(10, () -> Screens.find(activity, HotelLocationControllerComponent.class) != null
                && Screens.find(activity, HotelLocationControllerComponent.class).getView() != null);
        android.widget.EditText query = Screens.find(activity, HotelLocationControllerComponent.class).getView()
                .findViewById(com.ralnotec.sdk.R.id.search_bar);
        // "Mum" is expected to give two rows: the Mumbai hotel's address as the first row and the
        // city Mumbai as the second.
        query.setText("Mum");
        androidx.recyclerview.widget.RecyclerView[] rows = new androidx.recyclerview.widget.RecyclerView[1];
        TestSdk.await(10, () -> {
            SearchResultController c = Screens.find(activity, SearchResultController.class);
            rows[0] = c == null || c.getView() == null ? null : c.getView().findViewById(com.ralnotec.sdk.R.id.rv_search_results);
            return rows[0] != null && rows[0].getAdapter().getItemCount() == 2;
        });
        // Measuring and laying out the RecyclerView makes it create and bind its row views;
        // without this, getChildAt has nothing to read. A measure spec of 0 is unspecified mode
        // with no size.
        rows[0].measure(0, 0);
        rows[0].layout(0, 0, 1000, 2000);
        // Row 0 shows the address split in two: the part before the comma as title and the city as
        // description.
        assertEquals("Marine Drive", title(rows[0], 0, com.ralnotec.sdk.R.id.tv_city_title));
        assertEquals("Mumbai", title(rows[0], 0, com.ralnotec.sdk.R.id.tv_city_description));
        assertEquals("Mumbai", title(rows[0], 1, com.ralnotec.sdk.R.id.tv_city_title));
    }

    /** A place that neither the hotels nor the addresses hold shows the no-results view instead of a list. */
    @Test
    public void typedSearchWithoutMatchesSaysSo() throws Exception {
        TestSdk.await(10, () -> Screens.find(activity, HotelLocationControllerComponent.class) != null
                && Screens.find(activity, HotelLocationControllerComponent.class).getView() != null);
        ((android.widget.EditText) Screens.find(activity, HotelLocationControllerComponent.class).getView()
                .findViewById(com.ralnotec.sdk.R.id.search_bar)).setText("Zanzibar");
        // Zanzibar appears in neither hotel's address.
        android.view.View[] none = new android.view.View[1];
        TestSdk.await(10, () -> {
            SearchResultController c = Screens.find(activity, SearchResultController.class);
            none[0] = c == null || c.getView() == null ? null : c.getView().findViewById(com.ralnotec.sdk.R.id.location_no_results);
            return none[0] != null && none[0].getVisibility() == android.view.View.VISIBLE;
        });
        // The result body, found through the no-results view's parent, must be hidden at the same
        // time, so the two never show together.
        assertEquals(android.view.View.GONE, ((android.view.View) none[0].getParent())
                .findViewById(com.ralnotec.sdk.R.id.rl_body).getVisibility());
    }

    /**
     * Reads the text of a TextView inside the laid-out row at position i, so the list must be
     * measured and laid out first.
     */
    private static String title(android.view.ViewGroup rows, int i, int id) {
        return ((android.widget.TextView) rows.getChildAt(i).findViewById(id)).getText().toString();
    }
}
