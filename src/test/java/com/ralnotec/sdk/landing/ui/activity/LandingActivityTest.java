/*
 * Covers LandingActivity's two outcomes under Robolectric. With no user or config it finishes and
 * reports a logout. With a saved token and an SDKConfigData it stays open with the landing list
 * and LandingController, and its logout menu item asks before logging out. Each test registers an
 * AuthCallback that counts onSdkLoggedOut calls in loggedOut and compares against the count read
 * just before the action.
 */
package com.ralnotec.sdk.landing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnotec.provider_sdk.provider.interfaces.AuthCallback;
import com.ralnotec.test.NucleiSDK;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    /**
     * Incremented by the registered callback; tests compare it with the value read just before
     * acting, so earlier calls are ignored.
     */
    private int loggedOut;

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** The SDK's landing screen needs a logged-in user and the partner's config: without them it logs out and closes. */
    @Test
    public void withoutUserLogsOutAndCloses() {
        NucleiSDK sdk = TestSdk.init();
        sdk.setAuthCallback(new AuthCallback() {
            @Override public void onAuthenticationError(int errorCode) { }
            @Override public void onAuthenticationSuccess() { }
            @Override public void onSdkLoggedOut() { loggedOut++; }
            @Override public void onSdkLoginRequest() { }
            @Override public void onUserLoginRequest(String redirectUrl) { }
        });
        // Read after init and registration, so only logouts caused by the activity are counted.
        int before = loggedOut;

        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(before + 1, loggedOut);
    }

    /** A signed-in user with the partner's config sees the landing; its logout asks first, and Yes logs out and tells the partner. */
    @Test
    public void signedInShowsTheLandingAndLogoutAsksFirst() throws Exception {
        NucleiSDK sdk = TestSdk.init();
        sdk.setAuthCallback(new AuthCallback() {
            @Override public void onAuthenticationError(int errorCode) { }
            @Override public void onAuthenticationSuccess() { }
            @Override public void onSdkLoggedOut() { loggedOut++; }
            @Override public void onSdkLoginRequest() { }
            @Override public void onUserLoginRequest(String redirectUrl) { }
        });
        // A default-constructed SDKConfigData is enough for the landing to stay open.
        com.ralnotec.sdk.provider.SDKManager.getInstance().setSDKConfigData(new com.ralnotec.sdk.model.SDKConfigData());
        com.ralnotec.sdk.user.UserManager users = com.ralnotec.sdk.user.UserManager.getInstance();
        // The token is saved in the background; await polls isUserLoggedIn until the save has
        // taken effect.
        users.setAuthToken("tok-1", () -> { });
        TestSdk.await(users::isUserLoggedIn);
        int before = loggedOut;

        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(!activity.isFinishing());
        assertTrue(activity.findViewById(com.ralnotec.sdk.R.id.landing_rv) != null);
        assertTrue(com.ralnotec.test.Screens.find(activity, com.ralnotec.sdk.landing.controller.LandingController.class) != null);

        // Calls the menu handler directly with a fake item carrying the logout id, so no toolbar
        // menu has to be inflated or clicked.
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.ralnotec.sdk.R.id.logout));
        ShadowLooper.idleMainLooper();
        // the question is a LogoutConfirmationDialog (a calendar BaseDialogFragment)
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.ralnotec.sdk.base.dialog.LogoutConfirmationDialog));
        // The dialog fragment's window is the most recently shown dialog, and cta_positive is its
        // confirm button.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(com.ralnotec.sdk.R.id.cta_positive).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one logout is reported, and only after the confirmation.
        assertEquals(before + 1, loggedOut);
    }
}
