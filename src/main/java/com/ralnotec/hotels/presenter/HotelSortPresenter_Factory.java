/*
 * Builds HotelSortPresenter instances from a HotelsApi provider. Each call to get takes an API
 * from the provider and passes it to newInstance, making a new presenter. create wraps the
 * provider, and newInstance builds from an API already in hand.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class HotelSortPresenter_Factory implements Provider<HotelSortPresenter> {
  private final Provider<HotelsApi> hotelsApiProvider;

  public HotelSortPresenter_Factory(Provider<HotelsApi> hotelsApiProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public HotelSortPresenter get() {
    return newInstance(hotelsApiProvider.get());
  }

  public static HotelSortPresenter_Factory create(
      Provider<HotelsApi> hotelsApiProvider) {
    return new HotelSortPresenter_Factory(hotelsApiProvider);
  }

  public static HotelSortPresenter newInstance(HotelsApi hotelsApi) {
    return new HotelSortPresenter(hotelsApi);
  }
}
