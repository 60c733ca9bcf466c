/*
 * Sets the injected presenter field of HotelRoomSelectionController from a Dagger provider.
 * injectMembers asks the provider for an instance and assigns it straight to the controller's
 * field. The static inject method sets that field from an instance the caller already holds, and
 * create is the factory that wraps the provider.
 */
package com.ralnotec.hotels.controller.listing;

import com.ralnotec.hotels.presenter.HotelRoomSelectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelRoomSelectionController_MembersInjector implements MembersInjector<HotelRoomSelectionController> {
    private final Provider<HotelRoomSelectionPresenter> mHotelRoomSelectionPresenterProvider;

    public HotelRoomSelectionController_MembersInjector(Provider<HotelRoomSelectionPresenter> provider) {
        this.mHotelRoomSelectionPresenterProvider = provider;
    }

    public static MembersInjector<HotelRoomSelectionController> create(Provider<HotelRoomSelectionPresenter> provider) {
        return new HotelRoomSelectionController_MembersInjector(provider);
    }

    public static void injectMHotelRoomSelectionPresenter(HotelRoomSelectionController hotelRoomSelectionController, HotelRoomSelectionPresenter hotelRoomSelectionPresenter) {
        hotelRoomSelectionController.mHotelRoomSelectionPresenter = hotelRoomSelectionPresenter;
    }

    /**
     * Calls get() on every injection; the controller later hands this instance out from
     * createPresenter.
     */
    public void injectMembers(HotelRoomSelectionController hotelRoomSelectionController) {
        injectMHotelRoomSelectionPresenter(hotelRoomSelectionController, this.mHotelRoomSelectionPresenterProvider.get());
    }
}
