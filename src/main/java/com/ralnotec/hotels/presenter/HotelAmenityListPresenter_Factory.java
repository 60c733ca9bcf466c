/*
 * Supplies HotelAmenityListPresenter instances. The presenter takes no dependencies, so one shared
 * factory serves every create call.
 */
package com.ralnotec.hotels.presenter;

import javax.inject.Provider;

public final class HotelAmenityListPresenter_Factory implements Provider<HotelAmenityListPresenter> {
  @Override
  public HotelAmenityListPresenter get() {
    return new HotelAmenityListPresenter();
  }

  public static HotelAmenityListPresenter_Factory create() {
    // The holder class creates the factory on first use, yet get still builds a new presenter on
    // each call.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link HotelAmenityListPresenter#HotelAmenityListPresenter()}. */
  public static HotelAmenityListPresenter newInstance() {
    return new HotelAmenityListPresenter();
  }

  private static final class InstanceHolder {
    private static final HotelAmenityListPresenter_Factory INSTANCE = new HotelAmenityListPresenter_Factory();
  }
}
