/*
 * Supplies a Context to the Dagger graph by returning MainModule.getContext(). It needs no other
 * providers; the module is its only input.
 */
package com.ralnotec.sdk.dagger.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesApplicationContextFactory implements Provider {
  private final MainModule module;

  public MainModule_ProvidesApplicationContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesApplicationContext(module);
  }

  public static MainModule_ProvidesApplicationContextFactory create(MainModule module) {
    return new MainModule_ProvidesApplicationContextFactory(module);
  }

  public static Context providesApplicationContext(MainModule instance) {
    // The helper is named providesApplicationContext but calls getContext(); a null from it throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
