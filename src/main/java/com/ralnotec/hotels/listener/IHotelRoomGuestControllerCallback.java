package com.ralnotec.hotels.listener;

/**
 * Implemented by the activity that hosts the room and guest picker: closes it.
 */
public interface IHotelRoomGuestControllerCallback {

    void detachRoomGuestController();
}
