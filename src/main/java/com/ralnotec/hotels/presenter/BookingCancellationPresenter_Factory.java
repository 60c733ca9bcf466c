/*
 * Supplies BookingCancellationPresenter instances for injection. get builds a new presenter on
 * every call and asks hotelsApiProvider for a HotelsApi each time. newInstance takes a HotelsApi
 * directly and skips the provider.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class BookingCancellationPresenter_Factory implements Provider<BookingCancellationPresenter> {
  private final Provider<HotelsApi> hotelsApiProvider;

  public BookingCancellationPresenter_Factory(Provider<HotelsApi> hotelsApiProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public BookingCancellationPresenter get() {
    // Nothing is cached here, so two get calls return two presenters with separate subscriptions.
    return new BookingCancellationPresenter(hotelsApiProvider.get());
  }

  public static BookingCancellationPresenter_Factory create(Provider<HotelsApi> hotelsApiProvider) {
    return new BookingCancellationPresenter_Factory(hotelsApiProvider);
  }

  /** Proxies {@link BookingCancellationPresenter#BookingCancellationPresenter(HotelsApi)}. */
  public static BookingCancellationPresenter newInstance(HotelsApi hotelsApi) {
    return new BookingCancellationPresenter(hotelsApi);
  }
}
