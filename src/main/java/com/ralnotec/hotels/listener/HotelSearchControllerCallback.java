package com.ralnotec.hotels.listener;

import com.ralnotec.hotels.model.RoomGuestModel;

import java.util.List;

/**
 * Implemented by the activity that hosts the search form: opens the room and guest picker over it.
 */
public interface HotelSearchControllerCallback {

    void attachRoomGuestController(List<RoomGuestModel> roomGuestModelList, int adultCount, int childCount, int childAgeDialogCount);
}
