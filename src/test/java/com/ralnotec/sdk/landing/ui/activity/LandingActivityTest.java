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
        int before = loggedOut;

        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(before + 1, loggedOut);
    }
}
