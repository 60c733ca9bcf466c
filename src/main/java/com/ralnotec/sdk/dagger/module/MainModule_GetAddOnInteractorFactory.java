/*
 * Provider for AddOnIntractor. get() fetches an ICommonService from its provider, and the static
 * helper hands it to MainModule.getAddOnInteractor, which wraps it in a new AddOnIntractor. The
 * result is passed to b.c with a null-return message and then returned.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.addOn.AddOnIntractor;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;

import di.scope.b;

import javax.inject.Provider;

public final class MainModule_GetAddOnInteractorFactory implements Provider<AddOnIntractor> {
    private final MainModule module;

    private final Provider<ICommonService> commonServiceProvider;

    public MainModule_GetAddOnInteractorFactory(
            MainModule module, Provider<ICommonService> commonServiceProvider) {
        this.module = module;
        this.commonServiceProvider = commonServiceProvider;
    }

    @Override
    public AddOnIntractor get() {
        // The common service is fetched on every call and a new interactor is built around it.
        // GetAddOnPresenterFactory takes this type through its own Provider<AddOnIntractor>.
        return getAddOnInteractor(module, commonServiceProvider.get());
    }

    public static MainModule_GetAddOnInteractorFactory create(
            MainModule module, Provider<ICommonService> commonServiceProvider) {
        return new MainModule_GetAddOnInteractorFactory(module, commonServiceProvider);
    }

    public static AddOnIntractor getAddOnInteractor(MainModule module, ICommonService commonService) {
        AddOnIntractor interactor = module.getAddOnInteractor(commonService);
        b.c(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
