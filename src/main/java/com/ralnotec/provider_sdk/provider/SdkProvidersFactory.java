package com.ralnotec.provider_sdk.provider;

import com.ralnotec.provider_sdk.provider.baseproviders.SdkBaseAppProvider;
import com.ralnotec.provider_sdk.provider.baseproviders.SdkBaseMenuProvider;
import com.ralnotec.provider_sdk.provider.baseproviders.SdkBaseThemeProvider;
import com.ralnotec.sdk.provider.base.ProviderBase;
import com.ralnotec.sdk.provider.base.ProvidersFactory;

/**
 * The partner-side providers factory. NucleiSdkInternal hands itself in before the SDK starts; the
 * application and menu providers default to the SDK's base ones, and a partner subclass supplies
 * the payments provider.
 */
public class SdkProvidersFactory extends ProvidersFactory {

    protected NucleiSdkInternal nucleiSdkInternal;

    public void setNucleiSdkInternal(NucleiSdkInternal nucleiSdkInternal) {
        this.nucleiSdkInternal = nucleiSdkInternal;
    }

    @Override
    public ProviderBase get(String providerName) {
        switch (providerName) {
            case "base_application_provider":
                return new SdkBaseAppProvider(nucleiSdkInternal);
            case "menu_provider":
                return new SdkBaseMenuProvider(nucleiSdkInternal);
            case "theme_provider":
                return new SdkBaseThemeProvider(nucleiSdkInternal);
            default:
                return null;
        }
    }
}
