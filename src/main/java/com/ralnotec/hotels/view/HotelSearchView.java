package com.ralnotec.hotels.view;

import com.ralnotec.hotels.model.RoomGuestModel;
import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;

import java.util.List;

/**
 * The search form: shows the rooms and guests chosen.
 */
public interface HotelSearchView extends BaseMvpLceHotelView<HotelsConfigResponse> {

    void displayRoomGuestDetails(List<RoomGuestModel> roomGuestModelList);
}
