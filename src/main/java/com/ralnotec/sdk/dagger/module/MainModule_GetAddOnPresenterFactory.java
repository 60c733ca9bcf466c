/*
 * Provider for NuAddOnPresenter, the last link of the add-on chain. The interactor drawn from
 * Provider<AddOnIntractor> is handed to MainModule.getAddOnPresenter, which wraps it in a new
 * presenter. The static helper passes the result to b.c with a null-return message, and create
 * simply calls the constructor.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.addOn.AddOnIntractor;
import com.ralnotec.sdk.addOn.NuAddOnPresenter;

import di.scope.b;

import javax.inject.Provider;

public final class MainModule_GetAddOnPresenterFactory
        implements Provider<NuAddOnPresenter> {
    private final MainModule module;

    private final Provider<AddOnIntractor> interactorProvider;

    public MainModule_GetAddOnPresenterFactory(
            MainModule module, Provider<AddOnIntractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public NuAddOnPresenter get() {
        // Each presenter request also triggers a request on the interactor provider, and through
        // it on whatever that provider needs.
        return getAddOnPresenter(module, interactorProvider.get());
    }

    public static MainModule_GetAddOnPresenterFactory create(
            MainModule module, Provider<AddOnIntractor> interactorProvider) {
        return new MainModule_GetAddOnPresenterFactory(module, interactorProvider);
    }

    public static NuAddOnPresenter getAddOnPresenter(MainModule module, AddOnIntractor interactor) {
        NuAddOnPresenter presenter = module.getAddOnPresenter(interactor);
        b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
