/*
 * Assigns a presenter to the controller's public mPresenter field; injectMembers takes one from
 * the provider on each call, and the static injectMPresenter assigns a presenter given directly.
 */
package com.ralnotec.hotels.controller.landing;

import com.ralnotec.hotels.presenter.HotelLandingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelLandingController_MembersInjector implements MembersInjector<HotelLandingController> {
  private final Provider<HotelLandingPresenter> mPresenterProvider;

  public HotelLandingController_MembersInjector(Provider<HotelLandingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotelLandingController> create(
      Provider<HotelLandingPresenter> mPresenterProvider) {
    return new HotelLandingController_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotelLandingController instance) {
    // The provider is read at injection time, not when the injector is constructed.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HotelLandingController instance,
      HotelLandingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
