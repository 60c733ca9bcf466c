package com.ralnotec.hotels.listener;

import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;

/**
 * Told when a room option is chosen or the information of one of its policies is asked for.
 */
public interface IHotelRoomOptionSelectionCallback {

    void onChooseRoom(HotelRoom hotelRoom);

    void onRoomInfo(Policy policy);
}
