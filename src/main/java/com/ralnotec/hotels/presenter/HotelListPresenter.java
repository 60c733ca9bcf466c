/*
 * Loads a hotel listing for a request stored beforehand and saves a user's hotel search locally.
 * setHotelListingRequest must run before loadFromServer, which sends the stored request through
 * HotelsApi, and isNoContent then judges the response. saveHotelSearchInDB serializes a
 * HotelSearch off the main thread and writes the bytes under a key built from the search's fields.
 */
package com.ralnotec.hotels.presenter;

import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.HotelListingResponse;
import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.util.SerializationUtils;
import com.ralnotec.hotels.view.HotelListingView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HotelListPresenter extends BaseMvpLceHotelsPresenter<HotelListingView, HotelListingResponse> {

  private static final String TAG = "HotelListPresenter";


  private HotelsApi hotelsApi;
  private HotelDataSource hotelDataSource;

  private HotelListingRequest hotelListingRequest;

  private void cacheHotelSearch(HotelSearch hotelSearch, byte[] serializedObject) throws Exception {
    // The key joins the location, the latitude and longitude rounded to whole numbers, the place
    // id (or an empty string when it or the search location is null), and the literal 17; location
    // Goa, lat 15.49, lng 73.82 and place id abc give Goa1574abc17, so searches whose coordinates
    // round alike share a key.
    String hotelSearchId = hotelSearch.getLocation()
        + String.format("%.0f", hotelSearch.getLat())
        + String.format("%.0f", hotelSearch.getLng())
        + (hotelSearch.getSearchLocation() != null && hotelSearch.getSearchLocation().placeId != null ? hotelSearch.getSearchLocation().placeId : "")
        + 17;

    hotelDataSource.insertHotelSearch(serializedObject, hotelSearchId);
  }

  @Inject
  public HotelListPresenter(
      HotelsApi hotelsApi, HotelDataSource hotelDataSource) {
    this.hotelsApi = hotelsApi;
    this.hotelDataSource = hotelDataSource;
  }


  @Override
  public boolean isNoContent(HotelListingResponse hotelListingResponse) {
    // A null response and a response with zero listing entries both count as no content.
    return hotelListingResponse == null || hotelListingResponse.getHotelListingDataCount() == 0;
  }

  @Override
  public j.d.n_2<HotelListingResponse> loadFromServer() {
    // Sends whatever request was last set; nothing here checks that one was.
    return hotelsApi.fetchHotelSearchListing(hotelListingRequest);

  }

  public void saveHotelSearchInDB(HotelSearch hotelSearch) {
    // Serializing runs on the IO scheduler, and the insert in cacheHotelSearch runs in the
    // consumer on the main-thread scheduler.
    getCompositeDisposable().c(
        SerializationUtils.serialize(hotelSearch)
            .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
            .observeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getMainThreadScheduler())
            .subscribe(serializedObject -> cacheHotelSearch(hotelSearch, serializedObject)));
  }


  public void setHotelListingRequest(HotelListingRequest hotelListingRequest) {
    this.hotelListingRequest = hotelListingRequest;
  }
}
