/*
 * Builds HotelRoomSelectionPresenter instances from a HotelsApi provider. Each call to get takes
 * an API from the provider and passes it to newInstance, so every call makes a new presenter.
 * create wraps the provider, and newInstance builds from an API already in hand.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class HotelRoomSelectionPresenter_Factory implements Provider<HotelRoomSelectionPresenter> {
  private final Provider<HotelsApi> hotelsApiProvider;

  public HotelRoomSelectionPresenter_Factory(Provider<HotelsApi> hotelsApiProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public HotelRoomSelectionPresenter get() {
    return newInstance(hotelsApiProvider.get());
  }

  public static HotelRoomSelectionPresenter_Factory create(
      Provider<HotelsApi> hotelsApiProvider) {
    return new HotelRoomSelectionPresenter_Factory(hotelsApiProvider);
  }

  public static HotelRoomSelectionPresenter newInstance(HotelsApi hotelsApi) {
    return new HotelRoomSelectionPresenter(hotelsApi);
  }
}
