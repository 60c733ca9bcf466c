/*
 * Sets the HotelsApi field of HotelPopularCitiesController from its provider, asking the provider
 * again on each injectMembers call; the field is package-private, so the static injector in the
 * same package can assign it.
 */
package com.ralnotec.hotels.controller.location;

import com.ralnotec.hotels.grpc.HotelsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelPopularCitiesController_MembersInjector implements MembersInjector<HotelPopularCitiesController> {
  private final Provider<HotelsApi> mHotelsApiProvider;

  public HotelPopularCitiesController_MembersInjector(Provider<HotelsApi> mHotelsApiProvider) {
    this.mHotelsApiProvider = mHotelsApiProvider;
  }

  public static MembersInjector<HotelPopularCitiesController> create(
      Provider<HotelsApi> mHotelsApiProvider) {
    return new HotelPopularCitiesController_MembersInjector(mHotelsApiProvider);
  }

  @Override
  public void injectMembers(HotelPopularCitiesController instance) {
    injectMHotelsApi(instance, mHotelsApiProvider.get());
  }

  public static void injectMHotelsApi(HotelPopularCitiesController instance, HotelsApi mHotelsApi) {
    instance.mHotelsApi = mHotelsApi;
  }
}
