/*
 * Drives a donation through its Conductor screens against a local DonationServer with two causes
 * and three programmes. Before each test the landing activity is opened from a deep link and a
 * router is attached to its controller container. Tests then click, push controllers and idle the
 * main looper, waiting with TestSdk.await until each screen has loaded from the server. top()
 * always reads the view of the last backstack entry, so every check looks at the screen shown
 * last.
 */
package com.ralnotec.donation.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.donation.R;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.donation.activity.DonationLandingActivity;
import com.ralnotec.donation.model.CauseCategoryItem;
import com.ralnotec.test.TestSdk;
import com.torverio.donation.server.DonationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;


/** A donation as the screens run it from the landing to its cart, each screen loading from the back end on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DonationScreensTest {
    private DonationServer server;
    private Router router;

    @Before
    public void openLanding() throws Exception {
        // Education holds programmes 101 and 102 and Health holds 201, which sets the counts the
        // tests wait for.
        server = new DonationServer().cause(1, "Education").cause(2, "Health")
                .programme(new DonationServer.Programme(101, 1, "School meals", "Akshara Trust", "Pune", true))
                .programme(new DonationServer.Programme(102, 1, "Girls' scholarships", "Vidya Foundation", "Mumbai", false))
                .programme(new DonationServer.Programme(201, 2, "Eye camps", "Drishti Seva", "Nagpur", false));
        TestSdk.init(server.start());
        // Deep link that opens the donation landing.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("torverio://torverio/donation"));
        DonationLandingActivity landing = Robolectric.buildActivity(DonationLandingActivity.class, link).setup().get();
        // The tests rely on the returned router's first backstack entry being the
        // DonationLandingController.
        router = Conductor.attachRouter(landing, landing.findViewById(R.id.controller_container), null);
    }

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }


    private View top() {
        // The last backstack entry is the visible screen; an empty backstack throws here.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller().getView();
    }

    private static int items(View screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // The adapter stays null until the screen has data, so a count of 0 keeps the await
        // polling instead of failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private Controller push(Controller screen) {
        router.pushController(RouterTransaction.with(screen));
        // Idling after the push lets the transaction attach the controller's view before top()
        // reads it.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void aDonationFromTheLandingToItsCart() throws Exception {
        // The landing has loaded once its home list holds any item.
        TestSdk.await(() -> items(top(), R.id.homeRecyclerView) > 0);

        CauseCategoryItem education = new CauseCategoryItem();
        education.id = 1;
        education.causeCategoryName = "Education";
        ((DonationLandingController) router.getBackstack().get(0).controller()).onCauseCategoryItemClicked(education, "Education");
        ShadowLooper.idleMainLooper();
        // 2 is the number of Education programmes, 101 and 102.
        TestSdk.await(() -> items(top(), R.id.causeListingRecyclerView) == 2);

        // Detail of programme 102; its location reading "Mumbai" marks the screen as loaded.
        push(DonationCauseDetailController.newInstance(102));
        TestSdk.await(() -> "Mumbai".equals(text(R.id.txtCauseDetailLocation)));
        assertEquals("Girls' scholarships by Vidya Foundation", text(R.id.txtCauseProgramNgoName));
        // Its tabs, a page each (DonationTabController).
        com.google.android.material.tabs.TabLayout tabs = top().findViewById(R.id.tabLayoutDonationDetail);
        // Two tabs are expected, the second one titled "NGO".
        assertEquals(2, tabs.getTabCount());
        assertEquals("NGO", tabs.getTabAt(1).getText().toString());
        // The tab's content view exists only once its page has been attached.
        TestSdk.await(() -> top().findViewById(R.id.tabContentData) != null);
        assertEquals("Girls' scholarships is run by Vidya Foundation in Mumbai.", text(R.id.tabContentData));

        // An amount then Proceed: the donor's form, its fields as the back end gives them.
        ((android.widget.EditText) top().findViewById(R.id.edtAmount)).setText("500");
        // An amount of 500 is entered first so that Proceed leads on to the user form checked
        // below.
        top().findViewById(R.id.btnProceed).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(router.getBackstack().get(router.getBackstackSize() - 1).controller() instanceof DonationUserFormController);
        ViewGroup form = top().findViewById(R.id.linearView);
        // Waits for the three fields the back end describes for the form.
        TestSdk.await(() -> form.getChildCount() == 3);
        String[] entries = {"Asha Rao", "asha@mail.example", "98765"};
        for (int i = 0; i < 3; i++) {
            ((com.ralnotec.donation.customView.UserFormEditText) form.getChildAt(i)).getEditText().setText(entries[i]);
        }
        // The application shadow records activities started from the application, which shows
        // whether the cart review was launched.
        org.robolectric.shadows.ShadowApplication app =
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        top().findViewById(R.id.btnUserFormProceed).performClick();
        ShadowLooper.idleMainLooper();
        // A mobile number of 5 digits fails its pattern: no cart.
        assertEquals(null, app.getNextStartedActivity());

        ((com.ralnotec.donation.customView.UserFormEditText) form.getChildAt(2)).getEditText().setText("9876543210");
        // Sleeping 1100 ms clears the one-second window with 100 ms to spare.
        Thread.sleep(1100); // the button takes one click a second
        top().findViewById(R.id.btnUserFormProceed).performClick();
        Intent[] review = new Intent[1];
        // Once review[0] is set the short-circuit stops polling, so later checks do not consume
        // another started intent.
        TestSdk.await(() -> review[0] != null || (review[0] = app.getNextStartedActivity()) != null);
        // The local server's first cart is expected to carry the id DC1.
        assertEquals("DC1", review[0].getStringExtra("key_cart_id"));
    }

    private String text(int id) {
        android.widget.TextView view = top().findViewById(id);
        // A missing view id throws a NullPointerException here.
        return view.getText().toString();
    }

    /** "All" opens every cause; the search bar finds programmes by programme, NGO or cause name. */
    @Test
    public void allCausesAndASearch() throws Exception {
        TestSdk.await(() -> items(top(), R.id.homeRecyclerView) > 0);
        DonationLandingController landing = (DonationLandingController) router.getBackstack().get(0).controller();
        // An empty CauseCategoryItem with the label "All" stands for every cause, and the list is
        // expected to show the server's two causes.
        landing.onCauseCategoryItemClicked(new CauseCategoryItem(), "All");
        ShadowLooper.idleMainLooper();
        TestSdk.await(() -> items(top(), R.id.recyclerViewCauseCategory) == 2);

        push(DonationGlobalSearchController.newInstance());
        ((android.widget.EditText) top().findViewById(R.id.edt_search_cause)).setText("eye");
        TestSdk.await(() -> items(top(), R.id.causeListingRecyclerView) > 0);
    }
}
