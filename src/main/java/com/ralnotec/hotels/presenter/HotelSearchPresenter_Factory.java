/*
 * Builds HotelSearchPresenter instances from a HotelDataSource provider. Each call to get fetches
 * a data source from the provider and passes it to newInstance, so every call gives a new
 * presenter. create wraps the provider, and newInstance constructs from a data source already in
 * hand.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.data.local.HotelDataSource;

import javax.inject.Provider;

public final class HotelSearchPresenter_Factory implements Provider<HotelSearchPresenter> {
  private final Provider<HotelDataSource> hotelDataSourceProvider;

  public HotelSearchPresenter_Factory(Provider<HotelDataSource> hotelDataSourceProvider) {
    this.hotelDataSourceProvider = hotelDataSourceProvider;
  }

  @Override
  public HotelSearchPresenter get() {
    return newInstance(hotelDataSourceProvider.get());
  }

  public static HotelSearchPresenter_Factory create(
      Provider<HotelDataSource> hotelDataSourceProvider) {
    return new HotelSearchPresenter_Factory(hotelDataSourceProvider);
  }

  public static HotelSearchPresenter newInstance(HotelDataSource hotelDataSource) {
    return new HotelSearchPresenter(hotelDataSource);
  }
}
