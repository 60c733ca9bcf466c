/*
 * Drives the deep-link round trip under Robolectric. DeepLinkHandler.openDeeplink starts an
 * activity, and the test checks that the manifest resolves that intent to DeepLinkActivity. It
 * then builds DeepLinkActivity from the same intent and reads which screen it starts next. Both
 * tests call TestSdk.init first, and the @After hook resets it, so neither sees the other's SDK
 * state. One test checks targets, extras and flags per category; the other also builds the two
 * landing activities and checks that their controller containers fill.
 */
package com.ralnotec.sdk.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralnotec.donation.activity.DonationLandingActivity;
import com.ralnotec.recharge.activity.RechargeLandingActivity;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The SDK's deep links open the screens that the modules' registries name for them. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** As DeepLinkHandler sends a link: the activity that the manifest gives for it opens the registry's target. */
    private Intent open(String link) {
        DeepLinkHandler.openDeeplink(link);
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity takes the intent off the application's shadow queue, so each call
        // to open consumes exactly the one start its link caused.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(),
                app.getPackageManager().resolveActivity(sent, 0).activityInfo.name);
        // create() runs only onCreate, so the dispatcher must have started its target and called
        // finish within onCreate for the next assertion to hold.
        DeepLinkActivity dispatcher = Robolectric.buildActivity(DeepLinkActivity.class, sent).create().get();
        assertTrue(dispatcher.isFinishing());
        // Null when the dispatcher started nothing, which the unknown-path check at the end of the
        // first test relies on.
        return shadowOf(dispatcher).getNextStartedActivity();
    }

    @Test
    public void categoryLinksOpenTheirScreens() {
        TestSdk.init();
        Intent donation = open("torverio://torverio/donation/causeDetails?causeId=7");
        assertEquals(DonationLandingActivity.class.getName(), donation.getComponent().getClassName());
        // The dispatcher marks the launch with this boolean extra and passes the query parameter
        // causeId=7 through as the string "7".
        assertTrue(donation.getBooleanExtra("is_deep_link_flag", false));
        assertEquals("7", donation.getStringExtra("causeId"));

        Intent recharge = open("torverio://torverio/recharge/cleartop");
        assertEquals(RechargeLandingActivity.class.getName(), recharge.getComponent().getClassName());
        // The CLEAR_TOP bit is tested with a mask because other flags may be set on the same
        // intent.
        assertTrue((recharge.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Intent hotels = open("torverio://torverio/hotels/hotelList?placeId=P1");
        assertEquals(com.ralnotec.hotels.activity.HotelListingActivity.class.getName(), hotels.getComponent().getClassName());
        assertEquals("P1", hotels.getStringExtra("placeId"));

        // An unknown path still finishes the dispatcher, since open asserts that, but no activity
        // is started.
        assertEquals(null, open("torverio://torverio/nowhere"));
    }

    @Test
    public void landingScreensOpenFromTheirLinks() {
        TestSdk.init();
        Intent donation = open("torverio://torverio/donation");
        DonationLandingActivity landing = Robolectric.buildActivity(DonationLandingActivity.class, donation).setup().get();
        // Lets work the landing activity posted to the main thread run before the container's
        // children are counted.
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup screens = landing.findViewById(com.ralnotec.donation.R.id.controller_container);
        assertTrue(screens.getChildCount() > 0);

        Intent recharge = open("torverio://torverio/recharge");
        RechargeLandingActivity rechargeLanding = Robolectric.buildActivity(RechargeLandingActivity.class, recharge).setup().get();
        ShadowLooper.idleMainLooper();
        screens = rechargeLanding.findViewById(com.ralnotec.recharge.R.id.controller_container);
        assertTrue(screens.getChildCount() > 0);
    }
}
