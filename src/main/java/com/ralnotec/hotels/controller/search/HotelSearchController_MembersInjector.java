/*
 * Fills the two injectable fields of a HotelSearchController under Dagger's MembersInjector
 * contract. The providers are given at construction, directly or through create, and each
 * injectMembers call asks each provider for a value. The static helpers then write those values
 * straight into the controller's fields. The helpers can also be called on their own to set a
 * single field without going through the providers.
 */
package com.ralnotec.hotels.controller.search;

import com.ralnotec.hotels.presenter.HotelSearchPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelSearchController_MembersInjector implements MembersInjector<HotelSearchController> {
  private final Provider<HotelSearchPresenter> hotelSearchPresenterProvider;

  private final Provider<HotelCustomPreferences> hotelCustomPreferencesProvider;

  public HotelSearchController_MembersInjector(
      Provider<HotelSearchPresenter> hotelSearchPresenterProvider,
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider) {
    this.hotelSearchPresenterProvider = hotelSearchPresenterProvider;
    this.hotelCustomPreferencesProvider = hotelCustomPreferencesProvider;
  }

  public static MembersInjector<HotelSearchController> create(
      Provider<HotelSearchPresenter> hotelSearchPresenterProvider,
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider) {
    return new HotelSearchController_MembersInjector(
        hotelSearchPresenterProvider, hotelCustomPreferencesProvider);
  }

  @Override
  public final void injectMembers(HotelSearchController instance) {
    HotelSearchController_MembersInjector.injectHotelSearchPresenter(instance, hotelSearchPresenterProvider.get());
    HotelSearchController_MembersInjector.injectHotelCustomPreferences(instance, hotelCustomPreferencesProvider.get());
  }

  public static void injectHotelSearchPresenter(HotelSearchController instance,
      HotelSearchPresenter hotelSearchPresenter) {
    // Assigns the field directly, so the controller's field must be visible to this package (not
    // private) for this to compile.
    instance.hotelSearchPresenter = hotelSearchPresenter;
  }

  public static void injectHotelCustomPreferences(HotelSearchController instance,
      HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }
}
