/*
 * Builds HotelListPresenter instances from two providers, one for HotelsApi and one for
 * HotelDataSource. Each call to get pulls a value from both providers and passes them to
 * newInstance, so every call constructs a new presenter. create only wraps the two providers,
 * while newInstance takes the dependencies directly.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class HotelListPresenter_Factory implements Provider<HotelListPresenter> {
  private final Provider<HotelsApi> hotelsApiProvider;

  private final Provider<HotelDataSource> hotelDataSourceProvider;

  public HotelListPresenter_Factory(Provider<HotelsApi> hotelsApiProvider,
      Provider<HotelDataSource> hotelDataSourceProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
    this.hotelDataSourceProvider = hotelDataSourceProvider;
  }

  @Override
  public HotelListPresenter get() {
    // The API goes first and the data source second, the order the presenter's constructor
    // expects.
    return newInstance(hotelsApiProvider.get(), hotelDataSourceProvider.get());
  }

  public static HotelListPresenter_Factory create(Provider<HotelsApi> hotelsApiProvider,
      Provider<HotelDataSource> hotelDataSourceProvider) {
    return new HotelListPresenter_Factory(hotelsApiProvider, hotelDataSourceProvider);
  }

  public static HotelListPresenter newInstance(HotelsApi hotelsApi,
      HotelDataSource hotelDataSource) {
    return new HotelListPresenter(hotelsApi, hotelDataSource);
  }
}
