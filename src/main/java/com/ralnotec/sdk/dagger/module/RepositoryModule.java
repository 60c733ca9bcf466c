/*
 * Builds a CountryDataRepository from the database's countryListDataDao() and the given
 * schedulers, creating a new repository on each call.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.daowrapper.CountryDataRepository;

public class RepositoryModule {


    public CountryDataRepository getCountryDataRepo(NucleiRoomDatabase nucleiroomDatabase,
                                                    RxSchedulersAbstractBase rxSchedulersAbstractBase) {

        // Only the DAO is passed on, not the whole database.
        return new CountryDataRepository(nucleiroomDatabase.countryListDataDao(), rxSchedulersAbstractBase);
    }




}
