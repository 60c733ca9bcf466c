/*
 * Dagger member injector for UniversalAddEditTravellerDialog. It holds a provider of
 * TravellerProfilePresenter, and injectMembers asks that provider for a presenter and writes it
 * into the dialog's presenter field.
 */
package com.ralnotec.sdk.universaltravellerprofile.controllers;

import com.ralnotec.sdk.universaltravellerprofile.presenter.TravellerProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UniversalAddEditTravellerDialog_MembersInjector implements MembersInjector<UniversalAddEditTravellerDialog> {
    private final Provider<TravellerProfilePresenter> presenterProvider;

    public UniversalAddEditTravellerDialog_MembersInjector(Provider<TravellerProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UniversalAddEditTravellerDialog> create(Provider<TravellerProfilePresenter> presenterProvider) {
        return new UniversalAddEditTravellerDialog_MembersInjector(presenterProvider);
    }

    /**
     * Writes the field directly, so presenter in the dialog cannot be private.
     */
    public static void injectPresenter(UniversalAddEditTravellerDialog instance, TravellerProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(UniversalAddEditTravellerDialog instance) {
        // Calls get on each injection; whether the dialogs share one presenter depends on how the
        // provider is bound.
        injectPresenter(instance, presenterProvider.get());
    }
}
