/*
 * Builds HotelRoomGuestPresenter instances from a HotelDataSource provider. Each call to get
 * fetches a data source from the provider and passes it to newInstance, giving a new presenter
 * each time. create wraps the provider, and newInstance builds directly from a data source already
 * in hand.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.data.local.HotelDataSource;

import javax.inject.Provider;

public final class HotelRoomGuestPresenter_Factory implements Provider<HotelRoomGuestPresenter> {
  private final Provider<HotelDataSource> hotelDataSourceProvider;

  public HotelRoomGuestPresenter_Factory(Provider<HotelDataSource> hotelDataSourceProvider) {
    this.hotelDataSourceProvider = hotelDataSourceProvider;
  }

  @Override
  public HotelRoomGuestPresenter get() {
    return newInstance(hotelDataSourceProvider.get());
  }

  public static HotelRoomGuestPresenter_Factory create(
      Provider<HotelDataSource> hotelDataSourceProvider) {
    return new HotelRoomGuestPresenter_Factory(hotelDataSourceProvider);
  }

  public static HotelRoomGuestPresenter newInstance(HotelDataSource hotelDataSource) {
    return new HotelRoomGuestPresenter(hotelDataSource);
  }
}
