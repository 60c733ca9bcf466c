/*
 * Provider of IThemeProvider backed by ProviderModule.getThemeProvider. Both get() and
 * DaggerProviderComponent call the static getThemeProvider, which asks the module anew on each
 * call.
 */
package com.ralnotec.sdk.provider.base;

import com.ralnotec.sdk.provider.base.interfaces.IThemeProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetThemeProviderFactory implements Provider<IThemeProvider> {
  private final ProviderModule module;
  
  public ProviderModule_GetThemeProviderFactory(ProviderModule module) {
    this.module = module;
  }
  
  public static ProviderModule_GetThemeProviderFactory create(ProviderModule module) {
    return new ProviderModule_GetThemeProviderFactory(module);
  }
  
  public static IThemeProvider getThemeProvider(ProviderModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.getThemeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public IThemeProvider get() {
    return getThemeProvider(module);
  }
}
