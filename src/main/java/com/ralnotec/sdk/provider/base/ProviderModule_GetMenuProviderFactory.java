/*
 * Provider of IMenuProvider backed by ProviderModule.getMenuProvider. Both get() and
 * DaggerProviderComponent call the static getMenuProvider, which asks the module anew on each
 * call.
 */
package com.ralnotec.sdk.provider.base;

import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetMenuProviderFactory implements Provider<IMenuProvider> {
  private final ProviderModule module;
  
  public ProviderModule_GetMenuProviderFactory(ProviderModule module) {
    this.module = module;
  }
  
  public static ProviderModule_GetMenuProviderFactory create(ProviderModule module) {
    return new ProviderModule_GetMenuProviderFactory(module);
  }
  
  public static IMenuProvider getMenuProvider(ProviderModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.getMenuProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public IMenuProvider get() {
    return getMenuProvider(module);
  }
}
