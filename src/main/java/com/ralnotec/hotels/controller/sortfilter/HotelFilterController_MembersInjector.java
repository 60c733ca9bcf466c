/*
 * Assigns a HotelFilterPresenter to the public filterPresenter field of a HotelFilterController,
 * taking a fresh value from the provider on each injectMembers call; create and the constructor
 * only store that provider.
 */
package com.ralnotec.hotels.controller.sortfilter;

import com.ralnotec.hotels.presenter.HotelFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelFilterController_MembersInjector
    implements MembersInjector<HotelFilterController> {
  private final Provider<HotelFilterPresenter> filterPresenterProvider;

  public HotelFilterController_MembersInjector(Provider<HotelFilterPresenter> filterPresenterProvider) {
    this.filterPresenterProvider = filterPresenterProvider;
  }

  public static MembersInjector<HotelFilterController> create(Provider<HotelFilterPresenter> filterPresenterProvider) {
    return new HotelFilterController_MembersInjector(filterPresenterProvider);
  }

  @Override
  public void injectMembers(HotelFilterController instance) {
    injectFilterPresenter(instance, filterPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it requires filterPresenter to
   * stay non-private.
   */
  public static void injectFilterPresenter(HotelFilterController instance,
      HotelFilterPresenter filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }
}
