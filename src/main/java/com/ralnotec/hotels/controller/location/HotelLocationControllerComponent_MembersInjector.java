/*
 * Fills the two @Inject fields of HotelLocationControllerComponent, the preferences and HotelsApi,
 * from their providers. The static inject methods write the fields directly, which is possible
 * because neither field is private.
 */
package com.ralnotec.hotels.controller.location;

import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.util.HotelCustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelLocationControllerComponent_MembersInjector implements MembersInjector<HotelLocationControllerComponent> {
  private final Provider<HotelCustomPreferences> hotelCustomPreferencesProvider;

  private final Provider<HotelsApi> mHotelsApiProvider;

  public HotelLocationControllerComponent_MembersInjector(
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider,
      Provider<HotelsApi> mHotelsApiProvider) {
    this.hotelCustomPreferencesProvider = hotelCustomPreferencesProvider;
    this.mHotelsApiProvider = mHotelsApiProvider;
  }

  public static MembersInjector<HotelLocationControllerComponent> create(
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider,
      Provider<HotelsApi> mHotelsApiProvider) {
    return new HotelLocationControllerComponent_MembersInjector(hotelCustomPreferencesProvider, mHotelsApiProvider);
  }

  @Override
  public void injectMembers(HotelLocationControllerComponent instance) {
    // Each injectMembers call asks both providers again, setting preferences first and then the
    // API.
    injectHotelCustomPreferences(instance, hotelCustomPreferencesProvider.get());
    injectMHotelsApi(instance, mHotelsApiProvider.get());
  }

  public static void injectHotelCustomPreferences(HotelLocationControllerComponent instance,
      HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }

  public static void injectMHotelsApi(HotelLocationControllerComponent instance,
      HotelsApi mHotelsApi) {
    instance.mHotelsApi = mHotelsApi;
  }
}
