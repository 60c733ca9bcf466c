/*
 * Opens HotelsSummaryActivity from a HotelSummaryRequestModel holding a hotel id, name, location,
 * rating and a nested HotelSearch for one room, two adults and the next two days. It checks that
 * the toolbar shows the request's hotel name and that the room-guest and select-room blocks exist.
 * No server is started, so the checks rest only on data passed in the intent.
 */
package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.test.TestSdk;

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
public class HotelsSummaryActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** A hotel picked in the listing opens its detail screen with the hotel's name and the stay's block. */
    @Test
    public void opensWithTheHotelsDetail() {
        TestSdk.init();
        HotelSearch search = new HotelSearch();
        search.setLocation("Bengaluru");
        search.setFromDate(new Date(System.currentTimeMillis() + 86_400_000L));
        search.setToDate(new Date(System.currentTimeMillis() + 2 * 86_400_000L));
        search.setRoomCount(1);
        search.setAdultCount(2);
        // The request carries the search too, so the detail screen can show the stay without
        // asking for it again.
        HotelSummaryRequestModel request = new HotelSummaryRequestModel();
        request.setHotelId(7L);
        request.setHotelName("Lake View Inn");
        request.setHotelLocation("Indiranagar");
        request.setTripAdvisorRating("4.5");
        request.setHotelSearchModel(search);
        Context context = RuntimeEnvironment.getApplication();

        HotelsSummaryActivity activity = Robolectric.buildActivity(HotelsSummaryActivity.class,
                HotelsSummaryActivity.getNewIntent(new WeakReference<>(context), request)).setup().get();
        // Runs posted main-thread work so the toolbar title is set before it is read.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        // The toolbar title comes straight from the request's hotel name.
        assertEquals("Lake View Inn", ((TextView) activity.findViewById(R.id.tv_hotel_summary_toolbar_name)).getText().toString());
        assertNotNull(activity.findViewById(R.id.ll_summary_room_guest));
        assertNotNull(activity.findViewById(R.id.ll_select_room));
    }
}
