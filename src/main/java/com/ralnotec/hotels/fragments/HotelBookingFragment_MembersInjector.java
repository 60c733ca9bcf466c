/*
 * Fills the presenter field of HotelBookingFragment from a Provider; each injectMembers call takes
 * one presenter from the provider and writes it straight into the field.
 */
package com.ralnotec.hotels.fragments;

import com.ralnotec.hotels.presenter.BookingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelBookingFragment_MembersInjector implements MembersInjector<HotelBookingFragment> {
   private final Provider<BookingFragmentPresenter> mPresenterProvider;

   public HotelBookingFragment_MembersInjector(Provider<BookingFragmentPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
   }

   public void injectMembers(HotelBookingFragment instance) {
      injectMPresenter(instance, (BookingFragmentPresenter)this.mPresenterProvider.get());
   }

   public static MembersInjector<HotelBookingFragment> create(Provider<BookingFragmentPresenter> mPresenterProvider) {
      return new HotelBookingFragment_MembersInjector(mPresenterProvider);
   }

   public static void injectMPresenter(HotelBookingFragment instance, BookingFragmentPresenter mPresenter) {
      // This is a direct field write, so mPresenter must stay non-private. It is set only when
      // injection runs, which onViewCreated does before using the presenter.
      instance.mPresenter = mPresenter;
   }
}
