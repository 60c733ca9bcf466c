/*
 * Fills the presenter field of a HotelBookingDetailsController from a Dagger provider. create or
 * the constructor stores the provider, and injectMembers asks it for a value and hands it to the
 * static injectMPresenter, which writes the field directly, so that field cannot be private.
 */
package com.ralnotec.hotels.controller.booking.detail;

import com.ralnotec.hotels.presenter.BookingDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelBookingDetailsController_MembersInjector implements MembersInjector<HotelBookingDetailsController> {
    private final Provider<BookingDetailsPresenter> mPresenterProvider;

    public HotelBookingDetailsController_MembersInjector(Provider<BookingDetailsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HotelBookingDetailsController> create(Provider<BookingDetailsPresenter> provider) {
        return new HotelBookingDetailsController_MembersInjector(provider);
    }

    public static void injectMPresenter(HotelBookingDetailsController hotelBookingDetailsController, BookingDetailsPresenter bookingDetailsPresenter) {
        hotelBookingDetailsController.mPresenter = bookingDetailsPresenter;
    }

    /**
     * Asks the provider again on every call, so injecting the same controller twice can replace
     * its presenter.
     */
    public void injectMembers(HotelBookingDetailsController hotelBookingDetailsController) {
        injectMPresenter(hotelBookingDetailsController, this.mPresenterProvider.get());
    }
}
