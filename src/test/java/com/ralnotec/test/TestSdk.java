package com.ralnotec.test;

import android.app.Application;

import com.ralnotec.provider_sdk.provider.NucleiSdkBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Brings the SDK up on this test's application as the host does (ApplicationiMobile.initNucleiSdk).
 * The SDK (and its TrustKit pinning) refuse a second init in one process, so the previous test's
 * instances are dropped first.
 */
public final class TestSdk {
    private TestSdk() {
    }

    public static NucleiSDK init() {
        reset();
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        NucleiSDK sdk = NucleiSDK.bind(app)
                .setKey("abcd-1234-efg").setEnvironment(1).enableLogs(false)
                .setTheme(com.ralnotec.sdk.R.style.NuGenericText)
                .setWebSDKBaseUrl("http://localhost:8089").setBaseUrl("localhost.home.arpa")
                .init();
        ShadowLooper.idleMainLooper();
        return sdk;
    }

    public static void reset() {
        try {
            Field instance = NucleiSdkBase.class.getDeclaredField("nucleiSdkBase");
            instance.setAccessible(true);
            instance.set(null, null);
            // The SDK's init also sets up certificate pinning (TrustKit), which is once per process too.
            Field pinning = com.datatheorem.android.trustkit.TrustKit.class.getDeclaredField("trustKitInstance");
            pinning.setAccessible(true);
            pinning.set(null, null);
            Field trustManager = com.datatheorem.android.trustkit.pinning.TrustManagerBuilder.class
                    .getDeclaredField("baselineTrustManager");
            trustManager.setAccessible(true);
            trustManager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
