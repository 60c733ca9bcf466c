/*
 * Runs the cart review against an in-process CreditScoreServer. The SDK is initialised with the
 * server's port, and CartReviewActivity.start is called from a bare host activity with a cart
 * request decoded from protobuf bytes. The screen is built from the intent that call recorded. The
 * test polls for up to ten seconds until the attributes list holds two rows, since the server
 * answers on other threads. It then reads each row's key and value labels.
 */
package com.ralnotec.sdk.web.helper.cartreview.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnotec.sdk.R;
import com.ralnotec.test.Screens;
import com.ralnotec.test.TestSdk;
import com.torverio.creditscore.server.CreditScoreServer;
import com.torverio.creditscore.v1.message.CreditScoreMessages$CreateAndPopulateCartRequest;
import com.torverio.server.ProtoServer.W;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The credit score cart review: the web page's cart request (WebViewActivity's CartReviewEvent) opens it, the cart is
 * made on CreditScoreServer and CartReviewController shows the mobile number and the vendor.
 */
@RunWith(RobolectricTestRunner.class)
public class CartReviewActivityTest {
    /**
     * Assigned as the test's first step, so the After method finds it set.
     */
    private CreditScoreServer server;

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }

    /**
     * Row i holds item_key and item_value views, each with a tv_key label, and this returns that
     * label's text.
     */
    private static String row(ViewGroup rows, int i, int id) {
        return ((TextView) rows.getChildAt(i).findViewById(id).findViewById(R.id.tv_key)).getText().toString();
    }

    @Test
    public void theReportsCartShowsTheMobileAndVendor() throws Exception {
        server = new CreditScoreServer();
        TestSdk.init(server.start());
        // the page's request: the vendor's report at its price, with the user's mobile number (field type MOBILE, 7)
        CreditScoreMessages$CreateAndPopulateCartRequest request = CreditScoreMessages$CreateAndPopulateCartRequest.parseFrom(
                new W().m(1, new W().i(1, 4).s(2, "Credit Bureau").d(10, 99)
                        .m(11, new W().i(1, 7).s(2, "Mobile").s(5, "9876543210"))).bytes());
        // A bare activity launches the screen, and its shadow records the intent that start sends.
        android.app.Activity web = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CartReviewActivity.start(web, request);
        CartReviewActivity screen = Robolectric.buildActivity(CartReviewActivity.class,
                Shadows.shadowOf(web).getNextStartedActivity()).setup().get();

        // The rows appear only after the back end answers, so the list and its two rows are polled
        // for up to 10 seconds.
        TestSdk.await(10, () -> screen.findViewById(R.id.ll_donation_cart_detail_attributes) != null
                && ((ViewGroup) screen.findViewById(R.id.ll_donation_cart_detail_attributes)).getChildCount() == 2);
        org.junit.Assert.assertNotNull(Screens.find(screen, com.ralnotec.sdk.web.helper.cartreview.controller.CartReviewController.class));
        ViewGroup rows = screen.findViewById(R.id.ll_donation_cart_detail_attributes);
        // The mobile number comes first, then the vendor under "Operator".
        assertEquals("Mobile Number", row(rows, 0, R.id.item_key));
        assertEquals("9876543210", row(rows, 0, R.id.item_value));
        assertEquals("Operator", row(rows, 1, R.id.item_key));
        assertEquals("Credit Bureau", row(rows, 1, R.id.item_value));
    }
}
