/*
 * Supplies the SDK's core objects from one Application: the Context, the Room database and its
 * DAOs, repositories, interactors built on ICommonService, the presenters built on those
 * interactors, an Rx schedulers object and an event bus. Objects are built in chains. For example,
 * ICommonService feeds WalletInteractor, which feeds NuWalletPresenter, and the database feeds
 * LandingGridRepositoryImpl, which feeds LandingInteractor. The Application is the only stored
 * state.
 */
package com.ralnotec.sdk.dagger.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.ralnotec.eventbus.DefaultEventBus;
import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.DependencyComponentHelper;
import com.ralnotec.sdk.addOn.AddOnIntractor;
import com.ralnotec.sdk.addOn.NuAddOnPresenter;
import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.RecentSearchRepository;
import com.ralnotec.sdk.db.dao.LandingGridDao;
import com.ralnotec.sdk.db.dao.RecentSearchDao;
import com.ralnotec.sdk.db.dao.RecentSearchesRequestDao;
import com.ralnotec.sdk.db.daowrapper.LandingGridRepositoryImpl;
import com.ralnotec.sdk.db.daowrapper.RecentSearchRepositoryImpl;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.landing.interfaces.LandingInteractor;
import com.ralnotec.sdk.landing.presenter.LandingPresenter;
import com.ralnotec.sdk.wallet.NuWalletPresenter;
import com.ralnotec.sdk.wallet.WalletInteractor;

public class MainModule {

    /**
     * getContext and getApplication both return this object, so the Context handed out is the
     * Application itself.
     */
    private final Application application;

    public MainModule(Application application) {
        this.application = application;
    }

    Context getContext() {
        return application;
    }

    Application getApplication() {
        return application;
    }

    public DependencyComponentHelper dependencyComponentHelper() {
        return new DependencyComponentHelper();
    }

    public AddOnIntractor getAddOnInteractor(ICommonService commonService) {
        return new AddOnIntractor(commonService);
    }

    public NuAddOnPresenter getAddOnPresenter(AddOnIntractor interactor) {
        return new NuAddOnPresenter(interactor);
    }

    /**
     * Returns the database's landingGridDaoDao() result. provideLandingRepositoryImpl calls the
     * same database method to build its repository.
     */
    public LandingGridDao getLandingGridDao(Context context, NucleiRoomDatabase nucleiRoomDatabase) {
        return nucleiRoomDatabase.landingGridDaoDao();
    }

    /**
     * The landing interactor is the only interactor here given both a network dependency and a
     * local database-backed one.
     */
    public LandingInteractor getLandingInteractor(ICommonService commonService, LandingGridRepositoryImpl repository) {
        return new LandingInteractor(commonService, repository);
    }

    public LandingPresenter getLandingPresenter(LandingInteractor interactor) {
        return new LandingPresenter(interactor);
    }

    public NucleiRoomDatabase getNucleiDatabase(Context context) {
        // Builds a Room database named nuclei_room_db from the given context. Each call runs a new
        // builder, so repeated calls give separate database objects.
        return (NucleiRoomDatabase) Room.databaseBuilder(context, NucleiRoomDatabase.class, "nuclei_room_db").build();
    }

    public RecentSearchRepository getRcentSearchRepository(Context context, NucleiRoomDatabase nucleiRoomDatabase) {
        return new RecentSearchRepositoryImpl();
    }

    public RecentSearchDao getRecentSearchDao(Context context, NucleiRoomDatabase nucleiRoomDatabase) {
        return nucleiRoomDatabase.recentSearchDao();
    }

    public RecentSearchesRequestDao getRecentSearchRequestDao(Context context, NucleiRoomDatabase nucleiRoomDatabase) {
        return nucleiRoomDatabase.recentSearchesRequestDao();
    }

    public WalletInteractor getWalletInteractor(ICommonService commonService) {
        return new WalletInteractor(commonService);
    }

    public NuWalletPresenter getWalletPresenter(WalletInteractor interactor) {
        return new NuWalletPresenter(interactor);
    }

    public DefaultEventBus provideEventBus(RxSchedulersAbstractBase schedulers) {
        // The IO scheduler from the given schedulers object is passed through j.d.v.w before it
        // reaches the DefaultEventBus constructor.
        return new DefaultEventBus(j.d.v.w(schedulers.getIOScheduler()));
    }

    public LandingGridRepositoryImpl provideLandingRepositoryImpl(NucleiRoomDatabase nucleiRoomDatabase) {
        return new LandingGridRepositoryImpl(nucleiRoomDatabase.landingGridDaoDao());
    }

    /**
     * Returns RxSchedulers as the RxSchedulersAbstractBase type, which provideEventBus takes as
     * its input.
     */
    public RxSchedulersAbstractBase provideRxSchedulers() {
        return new RxSchedulers();
    }
}
