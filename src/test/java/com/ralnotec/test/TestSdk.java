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
        return init(null);
    }

    /** backEnd "localhost:port": the SDK's plain-text test channel (environment 0, test-internal) goes there. */
    public static NucleiSDK init(String backEnd) {
        reset();
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        NucleiSDK sdk = NucleiSDK.bind(app)
                .setKey("abcd-1234-efg").setEnvironment(backEnd == null ? 1 : 0).enableLogs(backEnd != null)
                .setTheme(com.ralnotec.sdk.R.style.NuGenericText).isTestInternal(backEnd != null)
                .setWebSDKBaseUrl("http://localhost:8089").setBaseUrl("localhost.home.arpa")
                .init();
        if (backEnd != null) {
            // TrustKit pins the base URL as a domain, so the back end takes its place after init, before the first channel.
            try {
                Field base = com.ralnotec.sdk.NucleiApplication.class.getDeclaredField("partnerBaseUrl");
                base.setAccessible(true);
                base.set(com.ralnotec.sdk.NucleiApplication.getInstance(), backEnd);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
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
