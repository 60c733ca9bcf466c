/*
 * Builds HotelLandingPresenter instances from a provider of HotelsLandingInteractor. Each call to
 * get asks the provider for an interactor and passes it to newInstance, so every call yields a new
 * presenter. create only wraps a provider in a factory, while newInstance builds a presenter
 * straight from an interactor already in hand.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.interactor.HotelsLandingInteractor;

import javax.inject.Provider;

public final class HotelLandingPresenter_Factory implements Provider<HotelLandingPresenter> {
  private final Provider<HotelsLandingInteractor> hotelsLandingInteractorProvider;

  public HotelLandingPresenter_Factory(Provider<HotelsLandingInteractor> hotelsLandingInteractorProvider) {
    this.hotelsLandingInteractorProvider = hotelsLandingInteractorProvider;
  }

  @Override
  public HotelLandingPresenter get() {
    return newInstance(hotelsLandingInteractorProvider.get());
  }

  public static HotelLandingPresenter_Factory create(Provider<HotelsLandingInteractor> hotelsLandingInteractorProvider) {
    return new HotelLandingPresenter_Factory(hotelsLandingInteractorProvider);
  }

  public static HotelLandingPresenter newInstance(HotelsLandingInteractor hotelsLandingInteractor) {
    return new HotelLandingPresenter(hotelsLandingInteractor);
  }
}
