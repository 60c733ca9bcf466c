/*
 * Dagger members injector that fills BookingCancelledController's presenter field from a provider.
 * injectMembers asks the provider for one presenter per call and writes it through the static
 * helper.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import com.ralnotec.hotels.presenter.BookingCancellationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingCancelledController_MembersInjector implements MembersInjector<BookingCancelledController> {
    private final Provider<BookingCancellationPresenter> bookingCancelledPresenterProvider;

    public BookingCancelledController_MembersInjector(Provider<BookingCancellationPresenter> bookingCancelledPresenterProvider) {
        this.bookingCancelledPresenterProvider = bookingCancelledPresenterProvider;
    }

    public static MembersInjector<BookingCancelledController> create(Provider<BookingCancellationPresenter> bookingCancelledPresenterProvider) {
        return new BookingCancelledController_MembersInjector(bookingCancelledPresenterProvider);
    }

    public void injectMembers(BookingCancelledController instance) {
        injectBookingCancelledPresenter(instance, this.bookingCancelledPresenterProvider.get());
    }

    /**
     * Assigns the field directly, so the controller must stay in this package with a non-private
     * field.
     */
    public static void injectBookingCancelledPresenter(BookingCancelledController instance, BookingCancellationPresenter bookingCancelledPresenter) {
        instance.bookingCancelledPresenter = bookingCancelledPresenter;
    }
}
