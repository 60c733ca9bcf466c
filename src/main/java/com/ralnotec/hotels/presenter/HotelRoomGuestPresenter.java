/*
 * Builds the room-and-guest list off the main thread and shows it in the view.
 * fetchRoomGuestDetails hands its list and counts to HotelRoomUtil.fetchRoomGuestList, and the
 * emitted list reaches displayRoomGuests, which forwards it to the view through ifViewAttached.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.data.HotelRoomUtil;
import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.view.RoomGuestView;

import java.util.List;

import javax.inject.Inject;

public class HotelRoomGuestPresenter extends BaseMvpHotelPresenter<RoomGuestView> {


  private HotelDataSource hotelDataSource;

  private void displayRoomGuests(List<RoomGuestModel> roomGuestModels) throws Exception {
    ifViewAttached(view -> view.displayRoomGuestDetails(roomGuestModels));
  }

  @Inject
  public HotelRoomGuestPresenter(HotelDataSource hotelDataSource) {
    this.hotelDataSource = hotelDataSource;
  }

  public void fetchRoomGuestDetails(List<RoomGuestModel> roomGuests, int occupancy, int adultCount,
      int childCount) {
    // observeOn comes before subscribeOn here, yet the work still starts on the IO scheduler,
    // because subscribeOn acts upstream wherever it sits; the list is delivered on the main-thread
    // scheduler.
    getCompositeDisposable().c(
        HotelRoomUtil.fetchRoomGuestList(roomGuests, occupancy, adultCount, childCount)
            .observeOn(getRxSchedular().getMainThreadScheduler())
            .subscribeOn(getRxSchedular().getIOScheduler())
            .subscribe(this::displayRoomGuests));
  }
}
