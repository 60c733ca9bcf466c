/*
 * Supplies HotelBookingPreviewPresenter instances for injection. Each get call takes a HotelsApi
 * from mHotelApiProvider and builds a new presenter. newInstance does the same from a HotelsApi
 * passed in directly.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class HotelBookingPreviewPresenter_Factory implements Provider<HotelBookingPreviewPresenter> {
  private final Provider<HotelsApi> mHotelApiProvider;

  public HotelBookingPreviewPresenter_Factory(Provider<HotelsApi> mHotelApiProvider) {
    this.mHotelApiProvider = mHotelApiProvider;
  }

  @Override
  public HotelBookingPreviewPresenter get() {
    return new HotelBookingPreviewPresenter(mHotelApiProvider.get());
  }

  /**
   * Stores only the provider; the HotelsApi is requested later, once per get.
   */
  public static HotelBookingPreviewPresenter_Factory create(Provider<HotelsApi> mHotelApiProvider) {
    return new HotelBookingPreviewPresenter_Factory(mHotelApiProvider);
  }

  /** Proxies {@link HotelBookingPreviewPresenter#HotelBookingPreviewPresenter(HotelsApi)}. */
  public static HotelBookingPreviewPresenter newInstance(HotelsApi hotelApi) {
    return new HotelBookingPreviewPresenter(hotelApi);
  }
}
