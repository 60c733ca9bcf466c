/*
 * Builds a RecentSearchRepository for the Dagger graph from a Context and a NucleiRoomDatabase,
 * each fetched from its own provider when get() runs. The constructor and create() only store the
 * module and the two providers. The work is done in the static helper, which calls
 * MainModule.getRcentSearchRepository and refuses a null result.
 */
package com.ralnotec.sdk.dagger.module;

import android.content.Context;

import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.RecentSearchRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_GetRcentSearchRepositoryFactory implements Provider {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NucleiRoomDatabase> databaseProvider;

  public MainModule_GetRcentSearchRepositoryFactory(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<NucleiRoomDatabase> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentSearchRepository get() {
    // Java evaluates arguments left to right, so the Context is fetched before the database. If
    // databaseProvider is MainModule_GetNucleiDatabaseFactory, it also resolves a Context of its
    // own.
    return getRcentSearchRepository(module, contextProvider.get(), databaseProvider.get());
  }

  public static MainModule_GetRcentSearchRepositoryFactory create(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<NucleiRoomDatabase> databaseProvider) {
    return new MainModule_GetRcentSearchRepositoryFactory(module, contextProvider, databaseProvider);
  }

  public static RecentSearchRepository getRcentSearchRepository(
      MainModule instance, Context context, NucleiRoomDatabase database) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null repository.
    return Preconditions.checkNotNull(
        instance.getRcentSearchRepository(context, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
