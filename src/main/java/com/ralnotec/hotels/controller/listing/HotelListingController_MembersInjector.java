/*
 * Fills the two injectable fields of HotelListingController from Dagger providers. injectMembers
 * asks each provider for an instance on every call, preferences first and then the presenter, and
 * assigns them straight to the controller's fields. The static inject methods set one field from
 * an instance the caller already holds, and create is the factory that wraps both providers.
 */
package com.ralnotec.hotels.controller.listing;

import com.ralnotec.hotels.presenter.HotelListPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelListingController_MembersInjector implements MembersInjector<HotelListingController> {
    private final Provider<HotelCustomPreferences> hotelCustomPreferencesProvider;
    private final Provider<HotelListPresenter> hotelListPresenterProvider;

    public HotelListingController_MembersInjector(Provider<HotelCustomPreferences> provider, Provider<HotelListPresenter> provider2) {
        this.hotelCustomPreferencesProvider = provider;
        this.hotelListPresenterProvider = provider2;
    }

    public static MembersInjector<HotelListingController> create(Provider<HotelCustomPreferences> provider, Provider<HotelListPresenter> provider2) {
        return new HotelListingController_MembersInjector(provider, provider2);
    }

    public static void injectHotelCustomPreferences(HotelListingController hotelListingController, HotelCustomPreferences hotelCustomPreferences) {
        hotelListingController.hotelCustomPreferences = hotelCustomPreferences;
    }

    public static void injectHotelListPresenter(HotelListingController hotelListingController, HotelListPresenter hotelListPresenter) {
        hotelListingController.hotelListPresenter = hotelListPresenter;
    }

    /**
     * Each call invokes get() on both providers, so whether two controllers share an instance
     * depends on how those providers are scoped.
     */
    public void injectMembers(HotelListingController hotelListingController) {
        injectHotelCustomPreferences(hotelListingController, this.hotelCustomPreferencesProvider.get());
        injectHotelListPresenter(hotelListingController, this.hotelListPresenterProvider.get());
    }
}
