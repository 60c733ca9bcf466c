/*
 * Loads hotel filter options for HotelFilterView through the BaseMvpLceHotelsPresenter hooks. The
 * options come from hotelsApi, using the listing request stored by setHotelListingRequest.
 */
package com.ralnotec.hotels.presenter;

import com.torverio.hotels.proto.v1.message.HotelFilterData;
import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelFilterView;

import j.d.n_2;

import java.util.List;

public class HotelFilterPresenter extends BaseMvpLceHotelsPresenter<HotelFilterView, List<HotelFilterData>> {

    private static final String TAG = HotelFilterPresenter.class.getSimpleName();
    private HotelListingRequest hotelListingRequest;
    private HotelsApi hotelsApi;

    public HotelFilterPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    @Override
    public n_2<List<HotelFilterData>> loadFromServer() {
        // Reads the request when called, so setHotelListingRequest must run first or null is
        // passed on.
        return hotelsApi.fetchHotelFilterItems(hotelListingRequest);
    }

    @Override
    public boolean isNoContent(List<HotelFilterData> data) {
        // Returns false for every list, including an empty one.
        return false;
    }

    public void setHotelListingRequest(HotelListingRequest hotelListingRequest) {
        this.hotelListingRequest = hotelListingRequest;
    }
}
