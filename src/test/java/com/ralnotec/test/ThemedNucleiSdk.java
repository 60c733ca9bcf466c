package com.ralnotec.test;

import android.content.Context;

/** Test host: starts the SDK once, as the app does (ApplicationiMobile.initNucleiSdk), with its theme. */
public final class ThemedNucleiSdk {

    private ThemedNucleiSdk() { }

    public static void start(Context context) {
        AndroidKeyStoreStandIn.install();
        // The SDK refuses a second init in the same JVM; later tests reuse the first one.
        if (com.ralnotec.sdk.NucleiApplication.getInstance() != null) return;
        NucleiSDK.bind(context).setKey("abcd-1234-efg").setEnvironment(1).enableLogs(false)
                .isSeamlessStrict(true).setTheme(com.ralnotec.sdk.R.style.NuGenericText)
                .setWebSDKBaseUrl("http://localhost:8089").setBaseUrl("localhost.home.arpa").init();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
