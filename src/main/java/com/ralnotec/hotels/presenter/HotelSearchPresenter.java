/*
 * Supports the hotel search screen in two ways: it builds the room-and-guest list for the view and
 * it saves the chosen search locally. fetchRoomGuestDetails computes the list through
 * HotelRoomUtil and passes it to displayRoomGuests. saveHotelSearchInDB serializes a HotelSearch
 * and hands the bytes to cacheHotelSearch, which writes them under a key derived from the search.
 */
package com.ralnotec.hotels.presenter;

import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;
import com.ralnotec.hotels.data.HotelRoomUtil;
import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.util.SerializationUtils;
import com.ralnotec.hotels.view.HotelSearchView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class HotelSearchPresenter extends BaseMvpLceHotelsPresenter<HotelSearchView, HotelsConfigResponse> {

  private static final String TAG = "HotelSearchPresenter";


  private HotelDataSource hotelDataSource;

  private void cacheHotelSearch(HotelSearch hotelSearch, byte[] serializedObject) throws Exception {
    // Builds the same key as HotelListPresenter, so one search saved from either screen lands
    // under one id. Formatting rounds half up, so location Pune, lat 18.5, lng 73.86 and no search
    // location give Pune197417.
    String hotelSearchId = hotelSearch.getLocation()
        + String.format("%.0f", hotelSearch.getLat())
        + String.format("%.0f", hotelSearch.getLng())
        + (hotelSearch.getSearchLocation() != null && hotelSearch.getSearchLocation().placeId != null ? hotelSearch.getSearchLocation().placeId : "")
        + 17;

    // This insert runs inside the serialize consumer, on the main-thread scheduler.
    hotelDataSource.insertHotelSearch(serializedObject, hotelSearchId);
  }

  private void displayRoomGuests(List<RoomGuestModel> roomGuestModels) throws Exception {
    ifViewAttached(view -> view.displayRoomGuestDetails(roomGuestModels));
  }

  @Inject
  public HotelSearchPresenter(HotelDataSource hotelDataSource) {
    this.hotelDataSource = hotelDataSource;
  }

  public void fetchRoomGuestDetails(List<RoomGuestModel> roomGuests, int occupancy, int adultCount,
      int childCount) {
    // Work starts on the IO scheduler even though observeOn comes first, and the list is shown on
    // the main-thread scheduler.
    getCompositeDisposable().c(
        HotelRoomUtil.fetchRoomGuestList(roomGuests, occupancy, adultCount, childCount)
            .observeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getMainThreadScheduler())
            .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
            .subscribe(this::displayRoomGuests));
  }

  public void saveHotelSearchInDB(HotelSearch hotelSearch) {
    // Serializing happens on the IO scheduler; only the finished byte array crosses to the main
    // thread for cacheHotelSearch.
    getCompositeDisposable().c(
        SerializationUtils.serialize(hotelSearch)
            .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
            .observeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getMainThreadScheduler())
            .subscribe(serializedObject -> cacheHotelSearch(hotelSearch, serializedObject)));
  }

  @Override
  public boolean isNoContent(HotelsConfigResponse hotelsConfigResponse) {
    return false;
  }

  @Override
  public Observable<HotelsConfigResponse> loadFromServer() {
    return null;
  }
}
