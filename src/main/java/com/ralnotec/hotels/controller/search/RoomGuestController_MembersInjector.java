/*
 * Fills RoomGuestController's two injectable fields under Dagger's MembersInjector contract. The
 * providers are given at construction, directly or through create, and each injectMembers call
 * asks each provider for a value. The static helpers then write those values straight into the
 * public fields. The controller calls the application component's inject on itself when its view
 * is initialized, and the presenter field set here is what its createPresenter returns.
 */
package com.ralnotec.hotels.controller.search;

import com.ralnotec.hotels.presenter.HotelRoomGuestPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomGuestController_MembersInjector implements MembersInjector<RoomGuestController> {
  private final Provider<HotelCustomPreferences> hotelCustomPreferencesProvider;

  private final Provider<HotelRoomGuestPresenter> roomGuestPresenterProvider;

  public RoomGuestController_MembersInjector(
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider,
      Provider<HotelRoomGuestPresenter> roomGuestPresenterProvider) {
    this.hotelCustomPreferencesProvider = hotelCustomPreferencesProvider;
    this.roomGuestPresenterProvider = roomGuestPresenterProvider;
  }

  public static MembersInjector<RoomGuestController> create(
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider,
      Provider<HotelRoomGuestPresenter> roomGuestPresenterProvider) {
    return new RoomGuestController_MembersInjector(
        hotelCustomPreferencesProvider, roomGuestPresenterProvider);
  }

  @Override
  public final void injectMembers(RoomGuestController instance) {
    // Preferences are set before the presenter; any later reassignment through the static helpers
    // simply overwrites the field.
    RoomGuestController_MembersInjector.injectHotelCustomPreferences(instance, hotelCustomPreferencesProvider.get());
    RoomGuestController_MembersInjector.injectRoomGuestPresenter(instance, roomGuestPresenterProvider.get());
  }

  public static void injectHotelCustomPreferences(RoomGuestController instance,
      HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }

  public static void injectRoomGuestPresenter(RoomGuestController instance,
      HotelRoomGuestPresenter roomGuestPresenter) {
    // Direct field write; an existing value on the instance is replaced without any check.
    instance.roomGuestPresenter = roomGuestPresenter;
  }
}
