/*
 * Supplies each provider interface by looking up a fixed string key in ProvidersFactory and
 * casting the result. If an object of the wrong type is registered under a key, the cast throws
 * ClassCastException. A null lookup is returned unchanged here and is rejected later by the
 * matching ProviderModule_*Factory class.
 */
package com.ralnotec.sdk.provider.base;

import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider;
import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;
import com.ralnotec.sdk.provider.base.interfaces.IOnBoardingProvider;
import com.ralnotec.sdk.provider.base.interfaces.IPaymentsProvider;
import com.ralnotec.sdk.provider.base.interfaces.IThemeProvider;

public class ProviderModule {
    private ProvidersFactory providersFactory;

    public ProviderModule(ProvidersFactory providersFactory) {
        this.providersFactory = providersFactory;
    }

    public IBaseAppProvider getBaseAppProvider() {
        return (IBaseAppProvider) providersFactory.get("base_application_provider");
    }

    public IMenuProvider getMenuProvider() {
        return (IMenuProvider) providersFactory.get("menu_provider");
    }

    public IOnBoardingProvider getOnboardingProvider() {
        return (IOnBoardingProvider) providersFactory.get("on_boarding_provider");
    }

    public IPaymentsProvider getPaymentProvider() {

        // The object registered under "payments_provider" must implement IPaymentsProvider, or
        // this cast throws.
        return (IPaymentsProvider) providersFactory.get("payments_provider");
    }

    public IThemeProvider getThemeProvider() {
        return (IThemeProvider) providersFactory.get("theme_provider");
    }

}
