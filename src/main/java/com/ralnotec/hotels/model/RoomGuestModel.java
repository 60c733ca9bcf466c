/*
 * Holds one room's guest selection. Gson converts it to and from JSON through create and
 * serialize, and RoomGuestModel$$Parcelable reads and sets its package-level fields directly.
 */
package com.ralnotec.hotels.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class RoomGuestModel implements Serializable {

    String roomCount;
    Integer pos;
    AdultModel adultModel;
    ChildrenModel childrenModel;
    boolean applyDelete;

    public static RoomGuestModel create(String guest) {
        return new Gson().fromJson(guest, RoomGuestModel.class);
    }

    public void setApplyDelete(boolean applyDelete) {
        this.applyDelete = applyDelete;
    }

    public boolean isApplyDelete() {
        return applyDelete;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public void setAdultModel(AdultModel adultModel) {
        this.adultModel = adultModel;
    }

    public AdultModel getAdultModel() {
        return adultModel;
    }

    public void setChildrenModel(ChildrenModel childrenModel) {
        this.childrenModel = childrenModel;
    }

    /**
     * pos is an Integer, so unboxing here throws NullPointerException until setPos has run or the
     * JSON has supplied a value.
     */
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String serialize() {
        return new Gson().toJson(this);
    }

    public String getRoomCount() {
        return roomCount;
    }

    public ChildrenModel getChildrenModel() {
        return childrenModel;
    }

    /**
     * Needs both adultModel and childrenModel to be set; for example, 2 adults and 1 child give 3.
     */
    public int getTotalGuest() {
        return adultModel.count + childrenModel.getChildCount();
    }
}
