/*
 * Provider for LandingInteractor that depends on two providers: one for the remote ICommonService
 * and one for the local LandingGridRepositoryImpl. get() resolves them in that order, and the
 * static helper passes both to MainModule.getLandingInteractor, which builds a new interactor. The
 * output goes to b.c with a null-return message before it is returned. LandingInteractor is the
 * type that GetLandingPresenterFactory takes through its provider.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.db.daowrapper.LandingGridRepositoryImpl;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.landing.interfaces.LandingInteractor;

import di.scope.b;

import javax.inject.Provider;

public final class MainModule_GetLandingInteractorFactory
        implements Provider<LandingInteractor> {
    private final MainModule module;

    private final Provider<ICommonService> commonServiceProvider;

    private final Provider<LandingGridRepositoryImpl> repositoryProvider;

    public MainModule_GetLandingInteractorFactory(
            MainModule module,
            Provider<ICommonService> commonServiceProvider,
            Provider<LandingGridRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.commonServiceProvider = commonServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LandingInteractor get() {
        // Each call pulls a value from both providers, and no interactor is cached in this class.
        return getLandingInteractor(module, commonServiceProvider.get(), repositoryProvider.get());
    }

    public static MainModule_GetLandingInteractorFactory create(
            MainModule module,
            Provider<ICommonService> commonServiceProvider,
            Provider<LandingGridRepositoryImpl> repositoryProvider) {
        return new MainModule_GetLandingInteractorFactory(
                module, commonServiceProvider, repositoryProvider);
    }

    public static LandingInteractor getLandingInteractor(
            MainModule module, ICommonService commonService, LandingGridRepositoryImpl repository) {
        LandingInteractor interactor = module.getLandingInteractor(commonService, repository);
        b.c(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
