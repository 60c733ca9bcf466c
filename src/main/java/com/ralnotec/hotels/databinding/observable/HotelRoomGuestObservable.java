package com.ralnotec.hotels.databinding.observable;

import com.example.hotels.BindingVariables;
import com.ralnotec.hotels.adapter.RoomGuestAdapter;
import com.ralnotec.hotels.model.RoomGuestModel;

import java.util.List;

/**
 * Data-binding holder for the room and guest rows, paired with a RoomGuestAdapter fixed at
 * construction. The list is null until updateRoomGuestList stores a new one and fires
 * roomGuestModelList, prompting bound views to read getRoomGuestModelList.
 */
public class HotelRoomGuestObservable extends androidx.databinding.BaseObservable {
    private RoomGuestAdapter roomGuestAdapter;
    private List<RoomGuestModel> roomGuestModelList;

    public HotelRoomGuestObservable(RoomGuestAdapter adapter) {
        this.roomGuestAdapter = adapter;
    }

    public RoomGuestAdapter getAdapter() {
        return roomGuestAdapter;
    }

    public List<RoomGuestModel> getRoomGuestModelList() {
        return roomGuestModelList;
    }

    public void updateRoomGuestList(List<RoomGuestModel> roomGuestModels) {
        this.roomGuestModelList = roomGuestModels;
        notifyPropertyChanged(BindingVariables.roomGuestModelList);
    }
}
