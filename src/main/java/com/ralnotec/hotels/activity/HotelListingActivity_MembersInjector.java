/*
 * Sets the injected HotelCustomPreferences field on a HotelListingActivity, taking a value from
 * its Provider on each injectMembers call. create wraps a provider in a new injector. The static
 * injectHotelCustomPreferences writes the activity's field directly, so that field has to be
 * reachable from this class.
 */
package com.ralnotec.hotels.activity;

import com.ralnotec.hotels.util.HotelCustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelListingActivity_MembersInjector implements MembersInjector<HotelListingActivity> {
    private final Provider<HotelCustomPreferences> hotelCustomPreferencesProvider;

    public HotelListingActivity_MembersInjector(Provider<HotelCustomPreferences> hotelCustomPreferencesProvider) {
        this.hotelCustomPreferencesProvider = hotelCustomPreferencesProvider;
    }

    public static MembersInjector<HotelListingActivity> create(Provider<HotelCustomPreferences> hotelCustomPreferencesProvider) {
        return new HotelListingActivity_MembersInjector(hotelCustomPreferencesProvider);
    }

    public void injectMembers(HotelListingActivity instance) {
        // provider.get() is called on every injection; whether it returns the same instance each
        // time depends on how the provider is bound.
        injectHotelCustomPreferences(instance, this.hotelCustomPreferencesProvider.get());
    }

    public static void injectHotelCustomPreferences(HotelListingActivity instance,
                                                    HotelCustomPreferences hotelCustomPreferences) {
        instance.hotelCustomPreferences = hotelCustomPreferences;
    }
}
