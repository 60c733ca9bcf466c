/*
 * Provider for LandingPresenter, the accessor that both Graph and ModuleComponent declare. get()
 * fetches a LandingInteractor, and the static helper passes it to MainModule.getLandingPresenter,
 * which wraps it in a new presenter. The result goes to b.c with a null-return message before it
 * is returned. create is equivalent to calling the constructor.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.landing.interfaces.LandingInteractor;
import com.ralnotec.sdk.landing.presenter.LandingPresenter;

import di.scope.b;

import javax.inject.Provider;

public final class MainModule_GetLandingPresenterFactory implements Provider<LandingPresenter> {
    private final MainModule module;

    private final Provider<LandingInteractor> interactorProvider;

    public MainModule_GetLandingPresenterFactory(
            MainModule module, Provider<LandingInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public LandingPresenter get() {
        return getLandingPresenter(module, interactorProvider.get());
    }

    public static MainModule_GetLandingPresenterFactory create(
            MainModule module, Provider<LandingInteractor> interactorProvider) {
        return new MainModule_GetLandingPresenterFactory(module, interactorProvider);
    }

    /**
     * A caller that already holds a LandingInteractor can use this static form and skip the
     * provider.
     */
    public static LandingPresenter getLandingPresenter(MainModule module, LandingInteractor interactor) {
        LandingPresenter presenter = module.getLandingPresenter(interactor);
        b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
