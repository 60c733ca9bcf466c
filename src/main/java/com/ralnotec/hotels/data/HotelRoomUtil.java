/*
 * Builds the room-and-guest rows for a room picker. fetchRoomGuestList either creates a full list
 * of rooms or appends one more room to an existing list, and getRoomGuestModel builds each room
 * with a label, a delete flag, an adult count capped by GlobalVariables and one blank child-age
 * entry per child.
 */
package com.ralnotec.hotels.data;

import com.ralnotec.hotels.model.AdultModel;
import com.ralnotec.hotels.model.ChildrenModel;
import com.ralnotec.hotels.model.RoomGuestModel;

import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomUtil {
    public static n_2<List<RoomGuestModel>> fetchRoomGuestList(List<RoomGuestModel> roomGuestModels, int roomCount, int adultCount, int childCount) {
        // Capped only here, for the fresh-list branch; the append branch ignores roomCount
        // entirely.
        if (roomCount > 4) {
            roomCount = 4;
        }

        // Null means start over: rooms numbered 1 to roomCount. Example: roomCount 6, adultCount
        // 2, childCount 1 gives four rooms, "Room 1" to "Room 4", each with 2 adults and one
        // child-age entry.
        if (roomGuestModels == null) {
            roomGuestModels = new ArrayList<>();
            int startValue = 1;

            while (startValue <= roomCount) {
                roomGuestModels.add(getRoomGuestModel(startValue, adultCount, childCount));
                startValue += 1;
            }
        } else {
            // Appends the next room number, so a list of 2 gains "Room 3"; the null check skips
            // the append when adultCount is 0.
            RoomGuestModel model = getRoomGuestModel(roomGuestModels.size() + 1, adultCount, childCount);
            if (model != null)
                roomGuestModels.add(model);
        }

        return n_2.just(roomGuestModels);
    }

    private static RoomGuestModel getRoomGuestModel(int position, int adultCount, int childCount) {
        // Both callers pass a position of 1 or more, so in practice only an adultCount of 0
        // returns null.
        if (position == 0 || adultCount == 0) {
            return null;
        }

        if (adultCount > GlobalVariables.getInstance().getMaxAdultCount()) {
            adultCount = GlobalVariables.getInstance().getMaxAdultCount();
        }

        RoomGuestModel model = new RoomGuestModel();
        model.setRoomCount(String.format("Room %s", position));
        // Only the first room cannot be deleted, keeping at least one room in the list.
        model.setApplyDelete(position != 1);

        AdultModel adultModel = new AdultModel();
        adultModel.setCountStr(adultCount);
        model.setAdultModel(adultModel);

        ChildrenModel childrenModel = new ChildrenModel();
        List<ChildrenModel.ChildrenAge> childrenAges = new ArrayList<>();

        int startValue = 1;

        // Each child gets an entry titled "Age Of Child" with no age yet; childCount 0 or less
        // leaves the list empty.
        while (startValue <= childCount) {
            ChildrenModel.ChildrenAge childrenAge = new ChildrenModel.ChildrenAge();
            childrenAge.setTitle("Age Of Child");
            childrenAges.add(childrenAge);

            startValue += 1;
        }

        childrenModel.setChildAgeList(childrenAges);

        model.setChildrenModel(childrenModel);

        return model;
    }
}
