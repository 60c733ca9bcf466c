/*
 * Implements ProviderComponent by passing each getter to the static method of the matching
 * ProviderModule factory class. That method asks the module and rejects a null result. Instances
 * come only from Builder, and build requires providerModule to have been supplied first. Nothing
 * is cached, so every getter call asks the module again and returns whatever ProvidersFactory
 * hands back at that moment.
 */
package com.ralnotec.sdk.provider.base;

import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider;
import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;
import com.ralnotec.sdk.provider.base.interfaces.IOnBoardingProvider;
import com.ralnotec.sdk.provider.base.interfaces.IPaymentsProvider;
import com.ralnotec.sdk.provider.base.interfaces.IThemeProvider;

import dagger.internal.Preconditions;

public final class DaggerProviderComponent implements ProviderComponent {
  private final ProviderModule providerModule;
  
  private DaggerProviderComponent(ProviderModule providerModuleParam) {
    this.providerModule = providerModuleParam;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public IBaseAppProvider getBaseAppProvider() {
    // Delegates on each call without storing the result, so repeated calls may return different
    // objects if the factory does.
    return ProviderModule_GetBaseAppProviderFactory.getBaseAppProvider(providerModule);
  }
  
  @Override
  public IMenuProvider getMenuProvider() {
    return ProviderModule_GetMenuProviderFactory.getMenuProvider(providerModule);
  }
  
  @Override
  public IOnBoardingProvider getOnboardingProvider() {
    return ProviderModule_GetOnboardingProviderFactory.getOnboardingProvider(providerModule);
  }
  
  @Override
  public IPaymentsProvider getPaymentProvider() {
    return ProviderModule_GetPaymentProviderFactory.getPaymentProvider(providerModule);
  }
  
  @Override
  public IThemeProvider getThemeProvider() {
    return ProviderModule_GetThemeProviderFactory.getThemeProvider(providerModule);
  }
  
  public static final class Builder {
    private ProviderModule providerModule;
    
    private Builder() {
    }
    
    public ProviderComponent build() {
      // Throws when providerModule(...) was never called, so a component cannot exist without a
      // module.
      Preconditions.checkBuilderRequirement(providerModule, ProviderModule.class);
      return new DaggerProviderComponent(providerModule);
    }
    
    public Builder providerModule(ProviderModule providerModule) {
      // Rejects null here, at the point of setting, rather than deferring the failure to build.
      this.providerModule = Preconditions.checkNotNull(providerModule);
      return this;
    }
  }
}
