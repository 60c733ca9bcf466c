/*
 * Supplies the hotels landing interactor, built from the API endpoint and a local hotel data
 * source, along with the data source itself and the application Context.
 */
package com.ralnotec.hotels.di.module;

import android.content.Context;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.data.local.HotelDataSourceImp;
import com.ralnotec.hotels.di.HotelsScope;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;
import com.ralnotec.sdk.NucleiApplication;

public class HotelsModule {

    @HotelsScope
    public HotelsLandingInteractor provideLandingInteractor(HotelsApi hotelsApi,HotelDataSource hotelDataSource) {
        return new HotelsLandingInteractor(hotelsApi,hotelDataSource);
    }

    @HotelsScope
    public HotelDataSource provideHotelDataSource() {
        return new HotelDataSourceImp();
    }

    @HotelsScope
    public Context provideApplicationConctext(){
        // The Context comes from a static accessor on NucleiApplication, not from an activity or
        // fragment.
        return NucleiApplication.getInstanceContext();
    }
}
