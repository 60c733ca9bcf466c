/*
 * Builds HotelTravellerPresenter instances from a HotelsApi provider. Each call to get fetches an
 * API from the provider and passes it to newInstance, so every call yields a new presenter. create
 * wraps the provider, and newInstance builds directly from an API already in hand.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class HotelTravellerPresenter_Factory implements Provider<HotelTravellerPresenter> {
  private final Provider<HotelsApi> mHotelsApiProvider;

  public HotelTravellerPresenter_Factory(Provider<HotelsApi> mHotelsApiProvider) {
    this.mHotelsApiProvider = mHotelsApiProvider;
  }

  @Override
  public HotelTravellerPresenter get() {
    return newInstance(mHotelsApiProvider.get());
  }

  public static HotelTravellerPresenter_Factory create(
      Provider<HotelsApi> mHotelsApiProvider) {
    return new HotelTravellerPresenter_Factory(mHotelsApiProvider);
  }

  public static HotelTravellerPresenter newInstance(HotelsApi hotelsApi) {
    return new HotelTravellerPresenter(hotelsApi);
  }
}
