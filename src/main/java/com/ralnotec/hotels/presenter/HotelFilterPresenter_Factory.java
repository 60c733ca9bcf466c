/*
 * Supplies HotelFilterPresenter instances for injection. get makes a new presenter on each call
 * from the HotelsApi that hotelsApiProvider yields at that moment. newInstance takes the HotelsApi
 * directly.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class HotelFilterPresenter_Factory implements Provider<HotelFilterPresenter> {
  private final Provider<HotelsApi> hotelsApiProvider;

  public HotelFilterPresenter_Factory(Provider<HotelsApi> hotelsApiProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public HotelFilterPresenter get() {
    // The provider is queried on every call, so each presenter gets whatever HotelsApi it yields
    // at that time.
    return new HotelFilterPresenter(hotelsApiProvider.get());
  }

  public static HotelFilterPresenter_Factory create(Provider<HotelsApi> hotelsApiProvider) {
    return new HotelFilterPresenter_Factory(hotelsApiProvider);
  }

  /** Proxies {@link HotelFilterPresenter#HotelFilterPresenter(HotelsApi)}. */
  public static HotelFilterPresenter newInstance(HotelsApi hotelsApi) {
    return new HotelFilterPresenter(hotelsApi);
  }
}
