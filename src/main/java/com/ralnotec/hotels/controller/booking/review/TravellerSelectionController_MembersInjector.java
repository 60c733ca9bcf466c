package com.ralnotec.hotels.controller.booking.review;

import com.ralnotec.hotels.presenter.HotelTravellerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter that TravellerSelectionController.createPresenter returns.
 */
public final class TravellerSelectionController_MembersInjector implements MembersInjector<TravellerSelectionController> {
    private final Provider<HotelTravellerPresenter> hotelTravellerPresenterProvider;

    public TravellerSelectionController_MembersInjector(Provider<HotelTravellerPresenter> hotelTravellerPresenterProvider) {
        this.hotelTravellerPresenterProvider = hotelTravellerPresenterProvider;
    }

    public static MembersInjector<TravellerSelectionController> create(Provider<HotelTravellerPresenter> provider) {
        return new TravellerSelectionController_MembersInjector(provider);
    }

    public static void injectHotelTravellerPresenter(TravellerSelectionController travellerSelectionController, HotelTravellerPresenter hotelTravellerPresenter) {
        travellerSelectionController.hotelTravellerPresenter = hotelTravellerPresenter;
    }

    /**
     * Each call takes a new get() from the provider; sharing one presenter depends only on the
     * provider's scope.
     */
    public void injectMembers(TravellerSelectionController travellerSelectionController) {
        injectHotelTravellerPresenter(travellerSelectionController, this.hotelTravellerPresenterProvider.get());
    }
}
