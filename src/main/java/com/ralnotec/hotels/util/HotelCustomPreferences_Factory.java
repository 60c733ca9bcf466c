/*
 * Provider that returns a brand-new HotelCustomPreferences on every get call, not the getInstance
 * singleton. create returns one factory object, built once inside InstanceHolder.
 */
package com.ralnotec.hotels.util;

import javax.inject.Provider;

public final class HotelCustomPreferences_Factory implements Provider<HotelCustomPreferences> {
  @Override
  public final HotelCustomPreferences get() {
    return newInstance();
  }

  public static HotelCustomPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HotelCustomPreferences newInstance() {
    return new HotelCustomPreferences();
  }

  static final class InstanceHolder {
    private static final HotelCustomPreferences_Factory INSTANCE = new HotelCustomPreferences_Factory();
  }
}
