/*
 * Builds a HotelCartReviewActivity from a CartReviewResponse whose cart bytes carry an id and a
 * wallet of 500 with 200 applied. It runs against a CommonServer seeded with one coupon group,
 * with coupons and wallet switched on in SDKManager. One test checks that the coupon controller is
 * present with its apply row shown, and that the wallet controller's checkbox is ticked with 200
 * shown. The other opens the coupon dialog, waits until its list has laid out at least two
 * children, reads the coupon's description, and taps its terms link to open the conditions dialog.
 */
package com.ralnotec.sdk.coupons.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.WalletDetails;
import com.example.hotels.R;
import com.ralnotec.hotels.activity.HotelCartReviewActivity;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.coupons.dialog.CouponsConditionsDialog;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.wallet.NuWalletController;
import com.ralnotec.test.Screens;
import com.ralnotec.test.TestSdk;
import com.torbetra.commonservice.server.CommonServer;
import com.torverio.server.ProtoServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

/** A cart review with the partner's coupons and wallet on: the coupon row (NuCouponController) and the wallet row (NuWalletController). */
@RunWith(RobolectricTestRunner.class)
public class CartReviewCouponsWalletTest {
    private CommonServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
        TestSdk.reset();
    }

    /**
     * Shared setup for both tests; it assigns server so that stop() can shut it down.
     */
    private HotelCartReviewActivity openReview() throws Exception {
        // One coupon group with a heading and one coupon of four strings; the third string is
        // expected as the description and the fourth as the terms.
        server = new CommonServer().couponGroup(0, "Offers for you",
                new String[] {"STAY10", "Stay 10", "10% off your stay", "Valid once per user"});
        TestSdk.init(server.start());
        // Both flags are set after TestSdk.init and before the activity is built.
        SDKManager.getInstance().setIsCouponsEnables(true);
        SDKManager.getInstance().setIsWalletEnabled(true);
        // the cart (GetCartResponse): uid CART-1, a wallet of 500 with 200 applied
        byte[] cart = new ProtoServer.W().s(2, "CART-1").b(8, WalletDetails.newBuilder().setWalletName("Wallet")
                .setWalletTotalBalance(500).setWalletAppliedAmount(200).build().toByteArray()).bytes();
        // The cart travels inside a protobuf Any that holds only the raw bytes, with no type URL
        // set.
        CartReviewResponse review = CartReviewResponse.newBuilder().setCategoryId(17).setCartData(com.google.protobuf.Any.newBuilder()
                .setValue(com.google.protobuf.ByteString.copyFrom(cart)).build()).build();
        // The intent comes from the activity's own getIntent factory, with the application in the
        // weak reference and an empty third argument.
        HotelCartReviewActivity activity = Robolectric.buildActivity(HotelCartReviewActivity.class,
                HotelCartReviewActivity.getIntent(new WeakReference<>(RuntimeEnvironment.getApplication()), review, "")).setup().get();
        // Drains posted work so the child controllers are attached before Screens.find looks for
        // them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theReviewShowsTheCouponAndTheWalletsAppliedAmount() throws Exception {
        HotelCartReviewActivity activity = openReview();

        assertNotNull(Screens.find(activity, NuCouponController.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coupon_apply_layout).getVisibility());
        NuWalletController wallet = Screens.find(activity, NuWalletController.class);
        assertNotNull(wallet);
        // With 200 already applied in the cart, the wallet checkbox is expected to be checked.
        assertTrue(((CheckBox) wallet.getView().findViewById(R.id.apply_wallet_cb)).isChecked());
        assertTrue(((TextView) wallet.getView().findViewById(R.id.applied_balance_value_tv)).getText().toString().contains("200"));
    }

    @Test
    public void theCouponRowListsTheServersCouponsAndTheirTerms() throws Exception {
        HotelCartReviewActivity activity = openReview();

        // Clicking the coupon row opens CouponsDialogFragment, which is found by its simple class
        // name.
        activity.findViewById(R.id.coupon_apply_layout).performClick();
        Fragment[] coupons = new Fragment[1];
        // Polls for up to ten seconds; the fragment, its view, its adapter data and the laid-out
        // children appear at different times, so each is checked in turn.
        TestSdk.await(10, () -> {
            coupons[0] = activity.getSupportFragmentManager().findFragmentByTag(CouponsDialogFragment.class.getSimpleName());
            RecyclerView list = coupons[0] == null || coupons[0].getView() == null ? null : coupons[0].getView().findViewById(R.id.coupons_rv);
            // The coupon is read at position 1, so fewer than two items means the list is not
            // ready yet.
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2) return false;
            // Measure and layout run inside the poll, because children exist only after layout.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 1;
        });
        // Child 1 holds the seeded coupon.
        View coupon = ((RecyclerView) coupons[0].getView().findViewById(R.id.coupons_rv)).getChildAt(1);
        assertEquals("10% off your stay", ((TextView) coupon.findViewById(R.id.description_coupon_tv)).getText().toString());

        TextView terms = coupon.findViewById(R.id.conditions_coupon_tv);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Fragment[] dialog = new Fragment[1];
        // The conditions dialog is found by its simple class name, and the wait lasts until its
        // view exists.
        TestSdk.await(() -> (dialog[0] = activity.getSupportFragmentManager().findFragmentByTag(
                CouponsConditionsDialog.class.getSimpleName())) != null && dialog[0].getView() != null);
        // The dialog shows the coupon's fourth seeded string.
        assertEquals("Valid once per user", ((TextView) dialog[0].getView().findViewById(R.id.text_conditions_coupons)).getText().toString());
    }
}
