/*
 * Provider of IOnBoardingProvider backed by ProviderModule.getOnboardingProvider. Both get() and
 * DaggerProviderComponent use the static getOnboardingProvider, so each call asks the module again
 * and nothing is kept.
 */
package com.ralnotec.sdk.provider.base;

import com.ralnotec.sdk.provider.base.interfaces.IOnBoardingProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetOnboardingProviderFactory implements Provider<IOnBoardingProvider> {
  private final ProviderModule module;
  
  public ProviderModule_GetOnboardingProviderFactory(ProviderModule module) {
    this.module = module;
  }
  
  public static ProviderModule_GetOnboardingProviderFactory create(ProviderModule module) {
    return new ProviderModule_GetOnboardingProviderFactory(module);
  }
  
  public static IOnBoardingProvider getOnboardingProvider(ProviderModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.getOnboardingProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public IOnBoardingProvider get() {
    return getOnboardingProvider(module);
  }
}
