package com.ralnotec.hotels.interactor;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.grpc.HotelsApi;

/**
 * Hands the landing presenter the hotels service and the local store of recent searches.
 */
public class HotelsLandingInteractor {

    private final HotelsApi hotelsApi;
    private final HotelDataSource hotelDataSource;

    public HotelsLandingInteractor(HotelsApi hotelsApi, HotelDataSource hotelDataSource) {
        this.hotelsApi = hotelsApi;
        this.hotelDataSource = hotelDataSource;
    }

    public HotelsApi getHotelsService() {
        return hotelsApi;
    }

    public HotelDataSource getHotelDataSource() {
        return hotelDataSource;
    }
}
