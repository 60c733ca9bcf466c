/*
 * Fills the presenter field of a BookingCancelledSummaryController for Dagger. create wraps a
 * Provider in an injector, and injectMembers takes one presenter from it per call and passes it to
 * the static injector, which writes the field.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import com.ralnotec.hotels.presenter.BookingCancellationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingCancelledSummaryController_MembersInjector implements MembersInjector<BookingCancelledSummaryController> {
    private final Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider;

    public BookingCancelledSummaryController_MembersInjector(Provider<BookingCancellationPresenter> provider) {
        this.bookingCancellationPresenterProvider = provider;
    }

    public static MembersInjector<BookingCancelledSummaryController> create(Provider<BookingCancellationPresenter> provider) {
        return new BookingCancelledSummaryController_MembersInjector(provider);
    }

    /**
     * Assigns the field directly, so the field must stay visible to this package.
     */
    public static void injectBookingCancellationPresenter(BookingCancelledSummaryController bookingCancelledSummaryController, BookingCancellationPresenter bookingCancellationPresenter) {
        bookingCancelledSummaryController.bookingCancellationPresenter = bookingCancellationPresenter;
    }

    public final void injectMembers(BookingCancelledSummaryController bookingCancelledSummaryController) {
        // Calls get on each injection, so the provider's scoping decides whether controllers share
        // a presenter.
        injectBookingCancellationPresenter(bookingCancelledSummaryController, this.bookingCancellationPresenterProvider.get());
    }
}
