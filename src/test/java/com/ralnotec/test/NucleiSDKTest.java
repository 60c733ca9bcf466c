/*
 * Initialises the SDK through NucleiSDK's builder on the Robolectric application, after installing
 * the keystore provider. It checks that NucleiApplication and SDKManager report the application
 * context, web base URL and partner key that the builder received. It does not call TestSdk.reset,
 * so the SDK's instance stays set afterwards.
 */
package com.ralnotec.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.SDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NucleiSDKTest {

    /** The host's call (ApplicationiMobile.initNucleiSdk): the SDK comes up bound to the application. */
    @Test
    public void initSetsUpTheSdkOnTheApplication() {
        // Installed before init so that the SDK's keystore calls find an AndroidKeyStore provider
        // on the JVM.
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();

        NucleiSDK sdk = NucleiSDK.bind(app)
                .setKey("abcd-1234-efg").setEnvironment(1).enableLogs(false)
                .isSeamlessStrict(true).setTheme(com.ralnotec.sdk.R.style.NuGenericText)
                .setWebSDKBaseUrl("http://localhost:8089").setBaseUrl("localhost.home.arpa")
                .init();
        // Runs the work init posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();

        assertNotNull(sdk);
        assertSame(app, NucleiApplication.getInstanceContext());
        assertEquals("http://localhost:8089", NucleiApplication.getInstance().getPartnerWebSDKBaseUrl());
        assertEquals("abcd-1234-efg", SDKManager.getInstance().getPartnerKey());
    }
}
