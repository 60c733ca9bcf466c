/*
 * Fetches the sort options for a hotel listing. The caller stores a HotelListingRequest through
 * setHotelListingRequest, and loadFromServer later passes it to HotelsApi.fetchHotelSortOptions.
 * isNoContent never reports an empty result, so even an empty option list counts as content.
 */
package com.ralnotec.hotels.presenter;

import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.HotelSortingOption;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelSortView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class HotelSortPresenter extends BaseMvpLceHotelsPresenter<HotelSortView, List<HotelSortingOption>> {

  private static final String TAG = "HotelSortPresenter";

  private HotelsApi hotelsApi;
  private HotelListingRequest hotelListingRequest;

  @Inject
  public HotelSortPresenter(HotelsApi hotelsApi) {
    this.hotelsApi = hotelsApi;
  }

  @Override
  public boolean isNoContent(List<HotelSortingOption> hotelSortingOptions) {
    return false;
  }

  @Override
  public j.d.n_2<List<HotelSortingOption>> loadFromServer() {
    // Reads the request last set, so set it before this runs.
    return hotelsApi.fetchHotelSortOptions(hotelListingRequest);
  }


  public void setHotelListingRequest(HotelListingRequest hotelListingRequest) {
    this.hotelListingRequest = hotelListingRequest;
  }
}
