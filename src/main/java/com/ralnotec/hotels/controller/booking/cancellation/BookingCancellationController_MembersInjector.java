/*
 * Dagger members injector that sets BookingCancellationController's bookingCancellationPresenter
 * field from a provider. Each injectMembers call asks the provider for a presenter and passes it
 * to the static setter. The setter writes the field directly, which works because both classes
 * share a package and the field is not private.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import com.ralnotec.hotels.presenter.BookingCancellationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingCancellationController_MembersInjector implements MembersInjector<BookingCancellationController> {
  private final Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider;

  public BookingCancellationController_MembersInjector(Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider) {
    this.bookingCancellationPresenterProvider = bookingCancellationPresenterProvider;
  }

  public static MembersInjector<BookingCancellationController> create(Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider) {
    return new BookingCancellationController_MembersInjector(bookingCancellationPresenterProvider);
  }

  @Override
  public void injectMembers(BookingCancellationController instance) {
    injectBookingCancellationPresenter(instance, bookingCancellationPresenterProvider.get());
  }

  public static void injectBookingCancellationPresenter(BookingCancellationController instance, BookingCancellationPresenter bookingCancellationPresenter) {
    instance.bookingCancellationPresenter = bookingCancellationPresenter;
  }
}
