/*
 * Room database declaration exposing four DAOs, plus a helper that empties three tables away from
 * the calling thread. clearAllTablesInWorkerThread builds an observable whose subscription runs
 * the DAO deletes. It subscribes on the computation scheduler, observes on the main-thread
 * scheduler and passes errors to Logger.logException.
 */
package com.ralnotec.sdk.db;

import androidx.room.RoomDatabase;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.db.dao.CountryListDao;
import com.ralnotec.sdk.db.dao.LandingGridDao;
import com.ralnotec.sdk.db.dao.RecentSearchDao;
import com.ralnotec.sdk.db.dao.RecentSearchesRequestDao;
import com.ralnotec.sdk.utilities.Logger;

import j.d.n_2;
import j.d.p_2;

/**
 * SDK database class
 */
public abstract class NucleiRoomDatabase extends RoomDatabase {

    public abstract RecentSearchesRequestDao recentSearchesRequestDao();

    public abstract RecentSearchDao recentSearchDao();

    public abstract LandingGridDao landingGridDaoDao();

    public abstract CountryListDao countryListDataDao();

    /**
     * Returns at once, and the deletes start only on subscription. Unlike clearAllTables in the
     * generated subclass, this needs no worker thread from the caller.
     */
    public void clearAllTablesInWorkerThread() {

        RxSchedulersAbstractBase rxSchedular =
                NucleiApplication.getInstance().getComponent().getRxSchedular();

        createClearTablesObservable()
                .subscribeOn(rxSchedular.getComputationScheduler())
                .observeOn(rxSchedular.getMainThreadScheduler())
                .subscribe((emptyObject) -> logClearedTables(emptyObject),
                        Logger::logException);
    }

    private static void logClearedTables(Object emptyObject) throws Exception {
        Logger.log("All DB TABLES CLEAR");
    }

    private <T> n_2<T> createClearTablesObservable() {
        return n_2.create((searchDataEmitter) ->
         clearTablesOnSubscribe(searchDataEmitter));
        }

        // Clears every table except the country list
        private void clearTablesOnSubscribe(p_2 searchDataEmitter)
                throws Exception {
        // The deletes run one after another with no enclosing transaction here, so if a later one
        // fails, the tables emptied before it stay empty.
        recentSearchDao().deleteAll();
        recentSearchesRequestDao().deleteAll();
            landingGridDaoDao().deleteAll();
    }
}
