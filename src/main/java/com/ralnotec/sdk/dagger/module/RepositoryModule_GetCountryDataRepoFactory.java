/*
 * Supplies a CountryDataRepository on demand. get() takes a NucleiRoomDatabase and an
 * RxSchedulersAbstractBase from their providers and passes both to
 * RepositoryModule.getCountryDataRepo, which builds the repository, and a null result is rejected.
 * The static helpers let callers get the same result without first building a factory instance.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.daowrapper.CountryDataRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetCountryDataRepoFactory implements Provider {
   private final RepositoryModule module;
   private final Provider<NucleiRoomDatabase> databaseProvider;
   private final Provider<RxSchedulersAbstractBase> schedulersProvider;

   public RepositoryModule_GetCountryDataRepoFactory(RepositoryModule module, Provider<NucleiRoomDatabase> databaseProvider, Provider<RxSchedulersAbstractBase> schedulersProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
      this.schedulersProvider = schedulersProvider;
   }

   public static RepositoryModule_GetCountryDataRepoFactory create(RepositoryModule module, Provider<NucleiRoomDatabase> databaseProvider, Provider<RxSchedulersAbstractBase> schedulersProvider) {
      return new RepositoryModule_GetCountryDataRepoFactory(module, databaseProvider, schedulersProvider);
   }

   /**
    * A null from the module throws NullPointerException with the fixed message, so callers never
    * receive a null repository; otherwise the module's result is returned unchanged.
    */
   public static CountryDataRepository getCountryDataRepo(RepositoryModule instance, NucleiRoomDatabase nucleiRoomDatabase, RxSchedulersAbstractBase rxSchedulersAbstractBase) {
      CountryDataRepository countryDataRepo = instance.getCountryDataRepo(nucleiRoomDatabase, rxSchedulersAbstractBase);
      return (CountryDataRepository) Preconditions.checkNotNull(countryDataRepo, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CountryDataRepository get() {
      // Both providers are asked on every call, database first and schedulers second, before the
      // module method runs.
      return getCountryDataRepo(this.module, this.databaseProvider.get(), this.schedulersProvider.get());
   }
}
