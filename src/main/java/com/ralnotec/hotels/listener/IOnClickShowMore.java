package com.ralnotec.hotels.listener;

import com.torverio.hotels.proto.v1.message.HotelRoomDetail;

/**
 * Told when the pictures of a room are to be shown in full.
 */
public interface IOnClickShowMore {

    void onClickShowMore(HotelRoomDetail hotelRoomDetail, String imageBaseUrl);
}
