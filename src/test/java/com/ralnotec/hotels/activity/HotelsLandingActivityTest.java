package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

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
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        Button search = activity.findViewById(R.id.btn_hotel_search);
        assertNotNull(search);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertNotNull(activity.findViewById(R.id.ll_hotel_booking_rooms));
        assertNotNull(activity.findViewById(R.id.ll_stay_dates));
    }
}
