/*
 * Builds HotelSummaryPresenter instances from a HotelsApi provider. Each call to get takes an API
 * from the provider and hands it to newInstance, so every call constructs a new presenter. create
 * wraps the provider, and newInstance builds from an API already in hand.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class HotelSummaryPresenter_Factory implements Provider<HotelSummaryPresenter> {
  private final Provider<HotelsApi> hotelsApiProvider;

  public HotelSummaryPresenter_Factory(Provider<HotelsApi> hotelsApiProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public HotelSummaryPresenter get() {
    return newInstance(hotelsApiProvider.get());
  }

  public static HotelSummaryPresenter_Factory create(
      Provider<HotelsApi> hotelsApiProvider) {
    return new HotelSummaryPresenter_Factory(hotelsApiProvider);
  }

  public static HotelSummaryPresenter newInstance(HotelsApi hotelsApi) {
    return new HotelSummaryPresenter(hotelsApi);
  }
}
