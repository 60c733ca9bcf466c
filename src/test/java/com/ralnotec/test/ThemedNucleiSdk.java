package com.ralnotec.test;

import android.app.Activity;
import android.content.Context;

import com.ralnotec.provider_sdk.provider.NucleiSdkBase;
import com.ralnotec.provider_sdk.provider.SdkProvidersFactory;
import com.ralnotec.sdk.provider.base.ProviderBase;
import com.ralnotec.sdk.provider.base.interfaces.IThemeProvider;
import com.ralnotec.test.providers.SampleProviderFactory;

/**
 * Test host: starts the SDK as the app does, with the sample providers and a theme provider (which the
 * category activities' BaseActivity asks for and the sample factory lacks).
 */
public final class ThemedNucleiSdk extends NucleiSdkBase.Builder<NucleiSDK, ThemedNucleiSdk> {

    public static void start(Context context) {
        AndroidKeyStoreStandIn.install();
        // The SDK refuses a second init in the same JVM; later tests reuse the first one.
        if (com.ralnotec.sdk.NucleiApplication.getInstance() != null) return;
        new ThemedNucleiSdk(context).setKey("abcd-1234-efg").setEnvironment(1).enableLogs(false)
                .isSeamlessStrict(true).setTheme(com.ralnotec.sdk.R.style.NuGenericText)
                .setWebSDKBaseUrl("http://localhost:8089").setBaseUrl("localhost.home.arpa").init();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private ThemedNucleiSdk(Context context) { super(context); }

    @Override
    protected SdkProvidersFactory getProvidersFactory() {
        return new SampleProviderFactory() {
            @Override
            public ProviderBase get(String providerName) {
                if ("theme_provider".equals(providerName)) return new Theme();
                return super.get(providerName);
            }
        };
    }

    @Override
    public NucleiSDK build() { return new NucleiSDK(); }

    @Override
    public ThemedNucleiSdk self() { return this; }

    static final class Theme extends ProviderBase implements IThemeProvider {
        @Override
        public void setTheme(Activity activity) { activity.setTheme(com.ralnotec.sdk.R.style.NuGenericText); }
    }
}
