/*
 * Supplies a LandingGridRepositoryImpl to the Dagger graph by handing the NucleiRoomDatabase from
 * its provider to MainModule.provideLandingRepositoryImpl. Unlike the recent-search factories, no
 * Context is involved; the database is the only input, and the static helper refuses a null
 * result.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.daowrapper.LandingGridRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLandingRepositoryImplFactory implements Provider {
  private final MainModule module;

  private final Provider<NucleiRoomDatabase> databaseProvider;

  public MainModule_ProvideLandingRepositoryImplFactory(
      MainModule module, Provider<NucleiRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LandingGridRepositoryImpl get() {
    // Each call fetches the database from its provider and builds through the module again, since
    // this class holds no instance.
    return provideLandingRepositoryImpl(module, databaseProvider.get());
  }

  public static MainModule_ProvideLandingRepositoryImplFactory create(
      MainModule module, Provider<NucleiRoomDatabase> databaseProvider) {
    return new MainModule_ProvideLandingRepositoryImplFactory(module, databaseProvider);
  }

  public static LandingGridRepositoryImpl provideLandingRepositoryImpl(
      MainModule instance, NucleiRoomDatabase database) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideLandingRepositoryImpl(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
