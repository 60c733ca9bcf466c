package com.ralnotec.hotels.activity;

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
        CartReviewResponse cart = CartReviewResponse.newBuilder().setCategoryId(17).build();
        Context context = RuntimeEnvironment.getApplication();

        HotelCartReviewActivity activity = Robolectric.buildActivity(HotelCartReviewActivity.class,
                HotelCartReviewActivity.getIntent(new WeakReference<>(context), cart, "")).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.et_traveller_name));
        assertNotNull(activity.findViewById(R.id.et_traveller_email));
        assertNotNull(activity.findViewById(R.id.tv_pay_securely));
    }
}
