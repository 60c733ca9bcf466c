/*
 * Fills the two injected fields of HotelSummaryController from Dagger providers. create and the
 * constructor only store the providers; nothing is fetched until injectMembers runs. injectMembers
 * asks each provider for a value at that moment, presenter first and preferences second, and
 * writes it straight into the controller's fields, which therefore must be visible from this
 * package. The static inject methods let a component set one field directly without an injector
 * instance.
 */
package com.ralnotec.hotels.controller.summary;

import com.ralnotec.hotels.presenter.HotelSummaryPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelSummaryController_MembersInjector implements MembersInjector<HotelSummaryController> {
  private final Provider<HotelSummaryPresenter> mHotelSummaryPresenterProvider;

  private final Provider<HotelCustomPreferences> hotelCustomPreferencesProvider;

  public HotelSummaryController_MembersInjector(
      Provider<HotelSummaryPresenter> mHotelSummaryPresenterProvider,
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider) {  
    this.mHotelSummaryPresenterProvider = mHotelSummaryPresenterProvider;
    this.hotelCustomPreferencesProvider = hotelCustomPreferencesProvider;
  }

  public static MembersInjector<HotelSummaryController> create(
      Provider<HotelSummaryPresenter> mHotelSummaryPresenterProvider,
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider) {  
    return new HotelSummaryController_MembersInjector(mHotelSummaryPresenterProvider, hotelCustomPreferencesProvider);
  }

  @Override
  public void injectMembers(HotelSummaryController instance) {  
    // Provider.get is called on every injection, so whether the controller gets a shared or a
    // fresh presenter depends on how the provider is scoped.
    injectMHotelSummaryPresenter(instance, mHotelSummaryPresenterProvider.get());
    injectHotelCustomPreferences(instance, hotelCustomPreferencesProvider.get());
  }

  public static void injectMHotelSummaryPresenter(HotelSummaryController instance, HotelSummaryPresenter mHotelSummaryPresenter) {
    instance.mHotelSummaryPresenter = mHotelSummaryPresenter;
  }

  public static void injectHotelCustomPreferences(HotelSummaryController instance, HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }
}
