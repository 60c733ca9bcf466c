/*
 * Resolves provider names to test providers: "payments_provider" gives the provider produced by
 * TestPaymentProvider, "menu_provider" gives a new TestMenuProvider, and any other name goes to
 * the parent factory.
 */
package com.ralnotec.test.providers;

import com.ralnotec.provider_sdk.provider.SdkProvidersFactory;
import com.ralnotec.sdk.provider.base.ProviderBase;

public class SampleProviderFactory extends SdkProvidersFactory {

    @Override
    public ProviderBase get(String providerName) {
        ProviderBase providerBase = null;
        switch(providerName) {
            case "payments_provider":
                // Unlike the menu case, this returns what the factory's get() produces, not the
                // factory object itself.
                return new TestPaymentProvider(nucleiSdkInternal).get();
            case "menu_provider":
                providerBase = new TestMenuProvider(nucleiSdkInternal);
                break;
            default:
                providerBase = super.get(providerName);
        }
        return providerBase;
    }
}
