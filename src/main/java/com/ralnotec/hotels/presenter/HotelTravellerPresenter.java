/*
 * Loads the list of traveller profiles from HotelsApi. Unlike the listing and summary presenters,
 * loadFromServer needs no request stored beforehand. isNoContent treats a null response, or one
 * holding zero profiles, as empty.
 */
package com.ralnotec.hotels.presenter;

import com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelTravellerView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HotelTravellerPresenter extends BaseMvpLceHotelsPresenter<HotelTravellerView, GetTravellerProfileListResponse> {

  HotelsApi mHotelsApi;

  @Inject
  public HotelTravellerPresenter(HotelsApi hotelsApi) {
    mHotelsApi = hotelsApi;
  }

  @Override
  public boolean isNoContent(GetTravellerProfileListResponse listResponse) {
    return listResponse == null || listResponse.getTravellerProfilesCount() == 0;
  }

  @Override
  public j.d.n_2<GetTravellerProfileListResponse> loadFromServer() {
    return mHotelsApi.getTravellerProfileList();
  }

}
