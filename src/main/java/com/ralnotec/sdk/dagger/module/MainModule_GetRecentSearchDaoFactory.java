/*
 * Builds a RecentSearchDao for the Dagger graph by passing a Context and a NucleiRoomDatabase to
 * MainModule.getRecentSearchDao. Both are taken from providers at the moment get() runs. The
 * static helper can also be called directly with ready-made arguments, and it fails on a null
 * result.
 */
package com.ralnotec.sdk.dagger.module;

import android.content.Context;

import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.dao.RecentSearchDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_GetRecentSearchDaoFactory implements Provider {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NucleiRoomDatabase> databaseProvider;

  public MainModule_GetRecentSearchDaoFactory(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<NucleiRoomDatabase> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentSearchDao get() {
    // Each call resolves both providers again, Context first and then the database, and asks the
    // module for a DAO. This class keeps no result between calls.
    return getRecentSearchDao(module, contextProvider.get(), databaseProvider.get());
  }

  public static MainModule_GetRecentSearchDaoFactory create(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<NucleiRoomDatabase> databaseProvider) {
    return new MainModule_GetRecentSearchDaoFactory(module, contextProvider, databaseProvider);
  }

  public static RecentSearchDao getRecentSearchDao(
      MainModule instance, Context context, NucleiRoomDatabase database) {
    // checkNotNull turns a null DAO into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getRecentSearchDao(context, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
