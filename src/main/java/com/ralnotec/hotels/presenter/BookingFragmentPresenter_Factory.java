/*
 * Supplies BookingFragmentPresenter instances for injection. get asks mHotelsApiProvider for a
 * HotelsApi and wraps it in a new presenter on each call. newInstance does the same from a
 * HotelsApi passed in.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.grpc.HotelsApi;

import javax.inject.Provider;

public final class BookingFragmentPresenter_Factory implements Provider<BookingFragmentPresenter> {
  private final Provider<HotelsApi> mHotelsApiProvider;

  public BookingFragmentPresenter_Factory(Provider<HotelsApi> mHotelsApiProvider) {
    this.mHotelsApiProvider = mHotelsApiProvider;
  }

  @Override
  public BookingFragmentPresenter get() {
    // Each call returns a fresh presenter, so presenters never share a compositeDisposable.
    return new BookingFragmentPresenter(mHotelsApiProvider.get());
  }

  public static BookingFragmentPresenter_Factory create(Provider<HotelsApi> mHotelsApiProvider) {
    return new BookingFragmentPresenter_Factory(mHotelsApiProvider);
  }

  /** Proxies {@link BookingFragmentPresenter#BookingFragmentPresenter(HotelsApi)}. */
  public static BookingFragmentPresenter newInstance(HotelsApi hotelsApi) {
    return new BookingFragmentPresenter(hotelsApi);
  }
}
