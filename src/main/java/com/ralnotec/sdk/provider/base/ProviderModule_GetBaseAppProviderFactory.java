/*
 * Provider of IBaseAppProvider backed by ProviderModule.getBaseAppProvider. Both get() and
 * DaggerProviderComponent route through the static getBaseAppProvider, so the module is asked
 * again each time.
 */
package com.ralnotec.sdk.provider.base;

import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetBaseAppProviderFactory implements Provider<IBaseAppProvider> {
  private final ProviderModule module;
  
  public ProviderModule_GetBaseAppProviderFactory(ProviderModule module) {
    this.module = module;
  }
  
  public static ProviderModule_GetBaseAppProviderFactory create(ProviderModule module) {
    return new ProviderModule_GetBaseAppProviderFactory(module);
  }
  
  public static IBaseAppProvider getBaseAppProvider(ProviderModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.getBaseAppProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public IBaseAppProvider get() {
    return getBaseAppProvider(module);
  }
}
