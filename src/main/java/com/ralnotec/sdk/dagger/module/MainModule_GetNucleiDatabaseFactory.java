/*
 * Supplies a NucleiRoomDatabase to the Dagger graph. get() takes a Context from its provider and
 * hands it to MainModule.getNucleiDatabase through the static helper, which rejects a null result.
 */
package com.ralnotec.sdk.dagger.module;

import android.content.Context;

import com.ralnotec.sdk.db.NucleiRoomDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_GetNucleiDatabaseFactory implements Provider {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_GetNucleiDatabaseFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NucleiRoomDatabase get() {
    // No instance is kept here, so every call asks contextProvider for a Context and runs the
    // module method again.
    return getNucleiDatabase(module, contextProvider.get());
  }

  public static MainModule_GetNucleiDatabaseFactory create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_GetNucleiDatabaseFactory(module, contextProvider);
  }

  public static NucleiRoomDatabase getNucleiDatabase(MainModule instance, Context context) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message,
    // so get() never returns null.
    return Preconditions.checkNotNull(
        instance.getNucleiDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
