/*
 * Shows the chosen rooms and their guests, without the loading states that HotelSearchView
 * inherits.
 */
package com.ralnotec.hotels.view;

import com.ralnotec.hotels.model.RoomGuestModel;

import java.util.List;

/**
 * The room and guest picker.
 */
public interface RoomGuestView extends BaseMvpHotelView {

    void displayRoomGuestDetails(List<RoomGuestModel> roomGuestModelList);
}
