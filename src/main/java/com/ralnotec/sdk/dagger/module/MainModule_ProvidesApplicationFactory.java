/*
 * Supplies the Application held by MainModule to the Dagger graph by returning getApplication().
 * The module is its only input, and a null result is refused.
 */
package com.ralnotec.sdk.dagger.module;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesApplicationFactory implements Provider {
  private final MainModule module;

  public MainModule_ProvidesApplicationFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static MainModule_ProvidesApplicationFactory create(MainModule module) {
    return new MainModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(MainModule instance) {
    // A null Application from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
