/*
 * Checks DonationCartReviewActivtiy against a local DonationServer holding one cause and one
 * programme. Each test starts the server, points TestSdk and DonationApplication at it and creates
 * a cart through the app's donation service. The review is then launched as the donor's form does
 * it: start is called on a plain activity, and the review activity is built from the intent that
 * call fired. Loading is asynchronous, so each test waits on the view tree with TestSdk.await
 * before asserting.
 */
package com.ralnotec.donation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnotec.donation.DonationApplication;
import com.ralnotec.donation.R;
import com.ralnotec.test.TestSdk;
import com.torverio.donation.server.DonationServer;
import com.torverio.donation.v1.messages.CartCreationRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A donation's cart opens its review, the rows and the amount as the donation server gives them. */
@RunWith(RobolectricTestRunner.class)
public class DonationCartReviewActivityTest {
    private DonationServer server;

    @After
    public void stop() {
        // Stopping the server and resetting TestSdk after each test keeps one test's server and
        // SDK setup from carrying into the next.
        server.stop();
        TestSdk.reset();
    }

    @Test
    public void aDonationsCartShowsItsProgrammeNgoAndAmount() throws Exception {
        // Programme 101 under cause 1 supplies the "School meals" and "Akshara Trust" values the
        // rows are expected to show.
        server = new DonationServer().cause(1, "Education")
                .programme(new DonationServer.Programme(101, 1, "School meals", "Akshara Trust", "Pune", true));
        // The SDK is pointed at the started server before DonationApplication.initialize builds
        // the component used below.
        TestSdk.init(server.start());
        DonationApplication.initialize();
        // the cart that the donor's form asks for
        String[] cart = new String[1];
        DonationApplication.getInstance().getComponent().getDonationService()
                .createCart(CartCreationRequest.newBuilder().setAmount2(500).setProgramNgoId2(101).setOneTime2(true).build())
                .subscribe(created -> cart[0] = created.getCartId());
        // The subscription may complete on another thread, so this waits until the lambda has
        // stored the cart id.
        TestSdk.await(() -> cart[0] != null);
        String cartId = cart[0];

        // the donor's form starts it from its activity
        android.app.Activity form = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // start only fires an intent from the form; Robolectric does not create the started
        // activity, so the test takes that intent and builds the review from it.
        DonationCartReviewActivtiy.start(form, cartId);
        Intent review = Shadows.shadowOf(form).getNextStartedActivity();
        DonationCartReviewActivtiy screen = Robolectric.buildActivity(DonationCartReviewActivtiy.class, review).setup().get();
        // Waits for the attribute container and both of its rows, programme then NGO; the null
        // check comes first so getChildCount is never called on a missing view.
        TestSdk.await(() -> screen.findViewById(R.id.ll_donation_cart_detail_attributes) != null
                && ((ViewGroup) screen.findViewById(R.id.ll_donation_cart_detail_attributes)).getChildCount() == 2);
        ViewGroup rows = screen.findViewById(R.id.ll_donation_cart_detail_attributes);

        assertEquals("School meals", value(rows, 0));
        assertEquals("Akshara Trust", value(rows, 1));
        ViewGroup amounts = screen.findViewById(R.id.ll_donation_cart_amount_attributes);
        // The amount of 500 is expected with the currency sign and two decimals.
        assertEquals("\u20b9500.00", value(amounts, 0));
    }

    /** An add-on that the server offers with the cart shows on the review (NuAddOnController) with its title and terms. */
    @Test
    public void theServersAddOnShowsOnTheReview() throws Exception {
        server = new DonationServer().cause(1, "Education")
                .programme(new DonationServer.Programme(101, 1, "School meals", "Akshara Trust", "Pune", true))
                .addOn("AO1", "Plant a tree with this donation", "http://localhost/terms.html", 10);
        TestSdk.init(server.start());
        DonationApplication.initialize();
        String[] cart = new String[1];
        DonationApplication.getInstance().getComponent().getDonationService()
                .createCart(CartCreationRequest.newBuilder().setAmount2(500).setProgramNgoId2(101).setOneTime2(true).build())
                .subscribe(created -> cart[0] = created.getCartId());
        TestSdk.await(() -> cart[0] != null);
        android.app.Activity form = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DonationCartReviewActivtiy.start(form, cart[0]);
        DonationCartReviewActivtiy screen = Robolectric.buildActivity(DonationCartReviewActivtiy.class,
                Shadows.shadowOf(form).getNextStartedActivity()).setup().get();

        // The add-on view appears only once the cart and its add-on have loaded.
        TestSdk.await(() -> screen.findViewById(R.id.addon_label_tv_title) != null);
        assertEquals("Plant a tree with this donation", ((TextView) screen.findViewById(R.id.addon_label_tv_title)).getText().toString());
        TextView terms = screen.findViewById(R.id.addon_label_tv_subtitle);
        // The subtitle shows fixed link text, not the terms URL.
        assertEquals("Read the terms", terms.getText().toString());

        // its terms link opens the terms page (NuWebViewFragment)
        android.text.Spanned link = (android.text.Spanned) terms.getText();
        // Clicks the first ClickableSpan in the subtitle as a tap would; the lookup throws if the
        // text has no such span.
        link.getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(terms);
        androidx.fragment.app.Fragment[] shown = new androidx.fragment.app.Fragment[1];
        // The assignment inside the condition keeps the fragment, found by its class's simple name
        // as tag, and the wait also requires its view to exist.
        TestSdk.await(() -> (shown[0] = screen.getSupportFragmentManager()
                .findFragmentByTag(com.ralnotec.sdk.addOn.NuWebViewFragment.class.getSimpleName())) != null
                && shown[0].getView() != null);
        android.webkit.WebView page = shown[0].getView().findViewById(R.id.nuWebView);
        // The WebView shadow records the last URL the page was asked to load.
        assertEquals("http://localhost/terms.html", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Reads row i's value from the tv_key text inside its item_value view; a row without those
     * views throws.
     */
    private static String value(ViewGroup rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.item_value).findViewById(R.id.tv_key)).getText().toString();
    }
}
