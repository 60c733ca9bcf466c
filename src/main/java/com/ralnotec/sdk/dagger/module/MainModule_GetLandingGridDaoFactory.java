/*
 * Provider for LandingGridDao that takes a Context provider and a NucleiRoomDatabase provider.
 * get() resolves both, and the static helper forwards them to MainModule.getLandingGridDao, which
 * reads the DAO off the database. The result goes to b.c with a null-return message before it is
 * returned.
 */
package com.ralnotec.sdk.dagger.module;

import android.content.Context;

import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.dao.LandingGridDao;

import di.scope.b;

import javax.inject.Provider;

public final class MainModule_GetLandingGridDaoFactory implements Provider<LandingGridDao> {
    private final MainModule module;

    private final Provider<Context> contextProvider;

    private final Provider<NucleiRoomDatabase> databaseProvider;

    public MainModule_GetLandingGridDaoFactory(
            MainModule module,
            Provider<Context> contextProvider,
            Provider<NucleiRoomDatabase> databaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LandingGridDao get() {
        // Both providers are queried on every call, the context first, and neither result is kept.
        return getLandingGridDao(module, contextProvider.get(), databaseProvider.get());
    }

    public static MainModule_GetLandingGridDaoFactory create(
            MainModule module,
            Provider<Context> contextProvider,
            Provider<NucleiRoomDatabase> databaseProvider) {
        return new MainModule_GetLandingGridDaoFactory(module, contextProvider, databaseProvider);
    }

    public static LandingGridDao getLandingGridDao(
            MainModule module, Context context, NucleiRoomDatabase database) {
        LandingGridDao landingGridDao = module.getLandingGridDao(context, database);
        b.c(landingGridDao, "Cannot return null from a non-@Nullable @Provides method");
        return landingGridDao;
    }
}
