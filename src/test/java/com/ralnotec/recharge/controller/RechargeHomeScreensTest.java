/*
 * Opens the recharge landing activity through its deep link, with two local servers standing in
 * for the recharge backends. Before each test, both servers are started and passed to
 * TestSdk.init, an auth token is set and waited for, and the landing activity is built and a
 * router attached to its controller container. After each test, the user is logged out, both
 * servers are stopped and the SDK is reset. Each test reads the router's top controller, waits for
 * the three home tabs, and then checks the tabs, the plan pager, the cart review, the DTH page or
 * the data card page.
 */
package com.ralnotec.recharge.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.material.tabs.TabLayout;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.activity.RechargeLandingActivity;
import com.ralnotec.test.TestSdk;
import com.torverio.recharge.server.RechargeApiServer;
import com.torverio.recharge.server.RechargeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The recharge landing as its deep link opens it: the home screen's tabs and the plan pager load from the REST service on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RechargeHomeScreensTest {
    private RechargeServer grpc;
    private RechargeApiServer rest;
    private Router router;

    @Before
    public void openLanding() throws Exception {
        // One Airtel operator for code 91 with the circles Delhi and Mumbai.
        grpc = new RechargeServer(new RechargeServer.Operator(1, "Airtel", 91, 6, false, "Delhi", "Mumbai"));
        // Sub-categories 6, 14 and 15 should become the tabs Mobile, DTH and Data Card in that
        // order. The plan pager test expects two type tabs and a single Topup row from these four
        // plans.
        rest = new RechargeApiServer().subCategory(6, "Mobile", true, true).subCategory(14, "DTH", true, false)
                .subCategory(15, "Data Card", true, true).country(91, 10, 10, 10, 5000)
                .plan(new RechargeApiServer.Plan(11, 1, 2, "Topup", "Talk time 100", 100, 28))
                .plan(new RechargeApiServer.Plan(12, 1, 2, "Data", "1.5 GB a day", 299, 28))
                .plan(new RechargeApiServer.Plan(13, 1, 2, "Data", "2 GB a day", 399, 56))
                .plan(new RechargeApiServer.Plan(14, 1, 1, "Data", "Delhi only", 199, 28));
        TestSdk.init(grpc.start(), rest.start());
        // a signed-in user: the recharge calls carry the user's bearer token
        com.ralnotec.sdk.user.UserManager users = com.ralnotec.sdk.user.UserManager.getInstance();
        // The wait that follows treats the token as possibly appearing later than this call.
        users.setAuthToken("tok-1", () -> { });
        TestSdk.await(() -> !android.text.TextUtils.isEmpty(users.getAuthToken()));
        RechargeLandingActivity landing = Robolectric.buildActivity(RechargeLandingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("torverio://torverio/recharge"))).setup().get();
        // This gives the test the router for the activity's controller container, so the test can
        // read and push the same screens the activity shows.
        router = Conductor.attachRouter(landing, landing.findViewById(R.id.controller_container), null);
    }

    @After
    public void stop() {
        // Logging out keeps the token from carrying over into the next test's setup.
        com.ralnotec.sdk.user.UserManager.getInstance().logOut();
        rest.stop();
        grpc.stop();
        TestSdk.reset();
    }

    /**
     * The last backstack entry is the visible screen. An empty backstack would make the index -1
     * and throw.
     */
    private Controller top() {
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    @Test
    public void homeShowsTheServicesSubCategoriesAsTabs() throws Exception {
        TabLayout tabs = top().getView().findViewById(R.id.tabLayoutRecharge);
        // Three tabs mean the sub-categories have arrived from the REST server.
        TestSdk.await(20, () -> tabs.getTabCount() == 3);
        assertEquals("Mobile", tabs.getTabAt(0).getText().toString());
        assertEquals("DTH", tabs.getTabAt(1).getText().toString());
        assertEquals("Data Card", tabs.getTabAt(2).getText().toString());
        // the mobile page is the first, with the number field and the proceed button
        ViewPager pager = top().getView().findViewById(R.id.pagerRecharge);
        // Page 0 is the mobile page, which is the only one checked for the number field and the
        // proceed button.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(top().getView().findViewById(R.id.edtMobileNumber) != null);
        assertTrue(top().getView().findViewById(R.id.btnProceedToRecharge) != null);
    }

    @Test
    public void planPagerListsTheOperatorsPlansInTheCircleByType() throws Exception {
        TabLayout home = top().getView().findViewById(R.id.tabLayoutRecharge);
        TestSdk.await(20, () -> home.getTabCount() == 3);
        // as the mobile screen's "browse plans" opens it for Airtel in Mumbai (circle 2)
        Controller mobile = top().getChildRouters().get(0).getBackstack().get(0).controller();
        // The values 6, 1 and 2 follow the comment's case: Mobile, Airtel and the Mumbai circle.
        router.pushController(RouterTransaction.with(SelectPlanPagerController.newInstance(mobile, 6, 1, 2, "INR",
                "Airtel", "Mumbai", "Plans may change", j.d.k0.b.d())));
        ShadowLooper.idleMainLooper();

        TabLayout types = top().getView().findViewById(R.id.tab_plans);
        // Two tabs, in the order Topup and then Data, are expected from the plans served.
        TestSdk.await(() -> types.getTabCount() == 2);
        assertEquals("Topup", types.getTabAt(0).getText().toString());
        assertEquals("Data", types.getTabAt(1).getText().toString());
        RecyclerView topups = top().getView().findViewById(R.id.linearPlanList);
        // The first tab's list must hold exactly one plan.
        TestSdk.await(() -> topups.getAdapter() != null && topups.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aMobileRechargesCartOpensItsReview() throws Exception {
        TabLayout home = top().getView().findViewById(R.id.tabLayoutRecharge);
        TestSdk.await(20, () -> home.getTabCount() == 3);
        // the cart that the mobile screen's proceed asks for: Airtel prepaid in Mumbai, 199
        com.ralnotec.recharge.model.MobileData recharge = new com.ralnotec.recharge.model.MobileData();
        recharge.mobile = "9876543210";
        recharge.amount = "199.00";
        recharge.subCategoryId = 6;
        recharge.countryCode = 91;
        recharge.operatorId = 1;
        recharge.operatorName = "Airtel";
        recharge.circleId = 2;
        recharge.circleName = "Mumbai";
        recharge.radioBtnSelected = 1;
        // The cart is fetched straight through the API component. unwrap().blockingFirst() blocks
        // until the first value arrives, and the server is expected to answer with cart id "RC1".
        String cartId = com.ralnotec.recharge.RechargeApplication.getInstance().getComponent().getRechargeApi()
                .fetchCartIdMobile(recharge, "Bearer token").unwrap().blockingFirst().cartUID;
        assertEquals("RC1", cartId);

        // the mobile screen starts it from the landing activity
        android.app.Activity landing = top().getActivity();
        // Under Robolectric, start() only records the intent, so it is taken back with
        // getNextStartedActivity and built by hand.
        com.ralnotec.recharge.activity.RechargeCartReviewActivity.start(landing, cartId, "Mobile", 6);
        Intent review = org.robolectric.Shadows.shadowOf(landing).getNextStartedActivity();
        com.ralnotec.recharge.activity.RechargeCartReviewActivity screen =
                Robolectric.buildActivity(com.ralnotec.recharge.activity.RechargeCartReviewActivity.class, review).setup().get();
        // Waiting for the fifth row first means the other rows have been filled by the time they
        // are read.
        TestSdk.await(() -> value(screen, R.id.ll_pair_5).length() > 0);
        assertEquals("+91-9876543210", value(screen, R.id.ll_pair_2));
        assertEquals("Airtel - Mumbai", value(screen, R.id.ll_pair_3));
        // The amount "199.00" is expected to show as "₹199", the number as "+91-9876543210" and
        // the operator row as "Airtel - Mumbai".
        assertEquals("\u20b9199", value(screen, R.id.ll_pair_5));
    }

    /**
     * Switches the pager and idles the looper so the page gets created, then returns the root of
     * the child router at the same index. This relies on the child routers being ordered like the
     * pages.
     */
    private Controller page(int index) {
        ViewPager pager = top().getView().findViewById(R.id.pagerRecharge);
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return top().getChildRouters().get(index).getBackstack().get(0).controller();
    }

    /** The DTH tab: its page asks for an operator before anything else. */
    @Test
    public void dthTabAsksForAnOperatorFirst() throws Exception {
        TabLayout home = top().getView().findViewById(R.id.tabLayoutRecharge);
        TestSdk.await(20, () -> home.getTabCount() == 3);
        // Page 1 should hold a DthController.
        Controller dth = page(1);
        assertTrue(dth instanceof DthController);
        TestSdk.await(() -> dth.getView() != null);
        assertTrue(dth.getView().findViewById(R.id.edtSubscriberId) != null);
        // Proceeding without choosing an operator should show "Select an operator" in the operator
        // error text.
        dth.getView().findViewById(R.id.btnProceedToRechargeDth).performClick();
        android.widget.TextView error = dth.getView().findViewById(R.id.txtOperatorError);
        TestSdk.await(() -> "Select an operator".contentEquals(error.getText()));
    }

    /** The data card tab: post-paid turns its button to paying the bill. */
    @Test
    public void dataCardTabPaysABillWhenPostpaid() throws Exception {
        TabLayout home = top().getView().findViewById(R.id.tabLayoutRecharge);
        TestSdk.await(20, () -> home.getTabCount() == 3);
        Controller card = page(2);
        assertTrue(card instanceof DataCardController);
        TestSdk.await(() -> card.getView() != null);
        android.widget.TextView proceed = card.getView().findViewById(R.id.btnProceedToRechargeDC);
        ((android.widget.RadioGroup) card.getView().findViewById(R.id.radioGroup)).check(R.id.radioPostpaid);
        // Idling lets the radio change update the proceed button's text before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Proceed to pay bill", proceed.getText().toString());
    }

    /**
     * Returns "" when the row is not there yet, so an await can poll before the review screen has
     * rendered instead of failing on null.
     */
    private static String value(android.app.Activity screen, int pair) {
        android.view.View row = screen.findViewById(pair);
        return row == null ? "" : ((android.widget.TextView) row.findViewById(R.id.tv_value)).getText().toString();
    }
}
