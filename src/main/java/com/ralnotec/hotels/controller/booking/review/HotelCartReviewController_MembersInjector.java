/*
 * Fills the hotelBookingPreviewPresenter field of a HotelCartReviewController through Dagger's
 * MembersInjector contract. The constructor or create stores the provider, and injectMembers takes
 * one presenter from it and passes it to the static injectHotelBookingPreviewPresenter. That
 * setter writes the package-visible field directly and can also be called on its own with any
 * presenter instance.
 */
package com.ralnotec.hotels.controller.booking.review;

import com.ralnotec.hotels.presenter.HotelBookingPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelCartReviewController_MembersInjector implements MembersInjector<HotelCartReviewController> {
    private final Provider<HotelBookingPreviewPresenter> hotelBookingPreviewPresenterProvider;

    public HotelCartReviewController_MembersInjector(Provider<HotelBookingPreviewPresenter> hotelBookingPreviewPresenterProvider) {
        this.hotelBookingPreviewPresenterProvider = hotelBookingPreviewPresenterProvider;
    }

    public static MembersInjector<HotelCartReviewController> create(Provider<HotelBookingPreviewPresenter> provider) {
        return new HotelCartReviewController_MembersInjector(provider);
    }

    /**
     * Assigns without a null check, so a null presenter is stored as it is.
     */
    public static void injectHotelBookingPreviewPresenter(HotelCartReviewController hotelCartReviewController, HotelBookingPreviewPresenter hotelBookingPreviewPresenter) {
        hotelCartReviewController.hotelBookingPreviewPresenter = hotelBookingPreviewPresenter;
    }

    public void injectMembers(HotelCartReviewController hotelCartReviewController) {
        injectHotelBookingPreviewPresenter(hotelCartReviewController, this.hotelBookingPreviewPresenterProvider.get());
    }
}
