/*
 * Supplies a RecentSearchesRequestDao to the Dagger graph. The module method
 * getRecentSearchRequestDao receives a Context and a NucleiRoomDatabase, both drawn from providers
 * whenever get() is called. The static helper wraps that call and refuses null, so consumers of
 * this provider never receive a null DAO.
 */
package com.ralnotec.sdk.dagger.module;

import android.content.Context;

import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.dao.RecentSearchesRequestDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_GetRecentSearchRequestDaoFactory implements Provider {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NucleiRoomDatabase> databaseProvider;

  public MainModule_GetRecentSearchRequestDaoFactory(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<NucleiRoomDatabase> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentSearchesRequestDao get() {
    // Both providers are queried on every call, Context before database, and the module method
    // runs again each time because nothing is stored here.
    return getRecentSearchRequestDao(module, contextProvider.get(), databaseProvider.get());
  }

  public static MainModule_GetRecentSearchRequestDaoFactory create(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<NucleiRoomDatabase> databaseProvider) {
    return new MainModule_GetRecentSearchRequestDaoFactory(module, contextProvider, databaseProvider);
  }

  public static RecentSearchesRequestDao getRecentSearchRequestDao(
      MainModule instance, Context context, NucleiRoomDatabase database) {
    // A null from the module raises NullPointerException with this message instead of passing null
    // on.
    return Preconditions.checkNotNull(
        instance.getRecentSearchRequestDao(context, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
