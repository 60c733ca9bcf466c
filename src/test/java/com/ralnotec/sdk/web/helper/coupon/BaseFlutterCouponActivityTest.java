/*
 * Opens BaseFlutterCouponActivity with only a category id and a header prefix, and idles the
 * looper so its coupon fragment is shown. It then checks the fragment toolbar's title and that the
 * fragment in that container is a CouponsDialogFragmentFlutter.
 */
package com.ralnotec.sdk.web.helper.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.ralnotec.sdk.R;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseFlutterCouponActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** Without checkout arguments the coupon screen lists a category's coupons under the header it is given. */
    @Test
    public void listsCategoryCouponsUnderTheHeader() {
        TestSdk.init();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFlutterCouponActivity.class);
        // categoryId goes in as an int extra.
        intent.putExtra("categoryId", 17);
        intent.putExtra("couponsHeaderPrefix", "Hotel");

        BaseFlutterCouponActivity activity = Robolectric.buildActivity(BaseFlutterCouponActivity.class, intent).setup().get();
        // Lets posted fragment work run before the views are read.
        ShadowLooper.idleMainLooper();

        Toolbar toolbar = activity.findViewById(R.id.couponFragment).findViewById(R.id.toolbar);
        // The expected title is the nu_coupons_header format with "Hotel" put in for its
        // placeholder.
        assertEquals(String.format(activity.getString(R.string.nu_coupons_header), "Hotel"), toolbar.getTitle().toString());
        // This fragment is looked up through the platform fragment manager, not the support one.
        org.junit.Assert.assertTrue(activity.getFragmentManager().findFragmentById(R.id.couponFragment) instanceof CouponsDialogFragmentFlutter);
    }
}
