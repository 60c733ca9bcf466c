/*
 * Assigns a HotelSortPresenter to the public hotelSortPresenter field of a HotelSortController,
 * taking a fresh value from the provider on each injectMembers call; create and the constructor
 * only store that provider.
 */
package com.ralnotec.hotels.controller.sortfilter;

import com.ralnotec.hotels.presenter.HotelSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelSortController_MembersInjector
    implements MembersInjector<HotelSortController> {
  private final Provider<HotelSortPresenter> hotelSortPresenterProvider;

  public HotelSortController_MembersInjector(Provider<HotelSortPresenter> hotelSortPresenterProvider) {
    this.hotelSortPresenterProvider = hotelSortPresenterProvider;
  }

  public static MembersInjector<HotelSortController> create(Provider<HotelSortPresenter> hotelSortPresenterProvider) {
    return new HotelSortController_MembersInjector(hotelSortPresenterProvider);
  }

  @Override
  public void injectMembers(HotelSortController instance) {
    injectHotelSortPresenter(instance, hotelSortPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it requires hotelSortPresenter
   * to stay non-private.
   */
  public static void injectHotelSortPresenter(HotelSortController instance,
      HotelSortPresenter hotelSortPresenter) {
    instance.hotelSortPresenter = hotelSortPresenter;
  }
}
