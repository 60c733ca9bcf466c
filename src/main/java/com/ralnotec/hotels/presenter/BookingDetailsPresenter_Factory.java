/*
 * Supplies BookingDetailsPresenter instances for injection. get creates a new presenter on every
 * call, using a HotelsApi taken from hotelsApiProvider at that moment. newInstance builds one from
 * a HotelsApi given directly.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class BookingDetailsPresenter_Factory implements Provider<BookingDetailsPresenter> {
  private final Provider<HotelsApi> hotelsApiProvider;

  public BookingDetailsPresenter_Factory(Provider<HotelsApi> hotelsApiProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public BookingDetailsPresenter get() {
    return new BookingDetailsPresenter(hotelsApiProvider.get());
  }

  /**
   * Only wraps the provider; no HotelsApi is requested until get runs.
   */
  public static BookingDetailsPresenter_Factory create(Provider<HotelsApi> hotelsApiProvider) {
    return new BookingDetailsPresenter_Factory(hotelsApiProvider);
  }

  /** Proxies {@link BookingDetailsPresenter#BookingDetailsPresenter(HotelsApi)}. */
  public static BookingDetailsPresenter newInstance(HotelsApi hotelsApi) {
    return new BookingDetailsPresenter(hotelsApi);
  }
}
