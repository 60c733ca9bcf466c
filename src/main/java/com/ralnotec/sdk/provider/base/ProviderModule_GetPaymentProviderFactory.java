/*
 * Provider of IPaymentsProvider backed by ProviderModule.getPaymentProvider. Both get() and
 * DaggerProviderComponent call the static getPaymentProvider, which asks the module again each
 * time and keeps nothing.
 */
package com.ralnotec.sdk.provider.base;

import com.ralnotec.sdk.provider.base.interfaces.IPaymentsProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetPaymentProviderFactory implements Provider<IPaymentsProvider> {
  private final ProviderModule module;
  
  public ProviderModule_GetPaymentProviderFactory(ProviderModule module) {
    this.module = module;
  }
  
  public static ProviderModule_GetPaymentProviderFactory create(ProviderModule module) {
    return new ProviderModule_GetPaymentProviderFactory(module);
  }
  
  public static IPaymentsProvider getPaymentProvider(ProviderModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.getPaymentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public IPaymentsProvider get() {
    return getPaymentProvider(module);
  }
}
