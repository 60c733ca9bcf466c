/*
 * Lists the provider getters that DaggerProviderComponent implements by delegating to
 * ProviderModule, so callers depend only on the interfaces and never on how each provider is
 * looked up.
 */
package com.ralnotec.sdk.provider.base;

import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider;
import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;
import com.ralnotec.sdk.provider.base.interfaces.IOnBoardingProvider;
import com.ralnotec.sdk.provider.base.interfaces.IPaymentsProvider;
import com.ralnotec.sdk.provider.base.interfaces.IThemeProvider;

/**
 * Component interface for the Dependency Injection.
 */
public interface ProviderComponent {
    IBaseAppProvider getBaseAppProvider();
    IMenuProvider getMenuProvider();
    IOnBoardingProvider getOnboardingProvider();
    IPaymentsProvider getPaymentProvider();
    IThemeProvider getThemeProvider();
}
