/*
 * Base of the room card binding. It holds the room title, the adult and child counters with their
 * plus and minus images, a delete image and the list of child ages, plus a RoomGuestModel slot
 * read through getRoomGuest. The views are fixed at construction, and all binding logic lives in
 * subclasses.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_room_guest_card: one room's adults and children with their plus/minus buttons. */
public abstract class BaseRoomGuestBinding extends ViewDataBinding {
    public final android.widget.ImageView adultMinus;
    public final android.widget.ImageView adultPlus;
    public final android.widget.ImageView childMinus;
    public final android.widget.ImageView childPlus;
    public final android.widget.ImageView deleteLayout;
    public final android.widget.RelativeLayout adultLayout;
    public final android.widget.RelativeLayout childLayout;
    public final androidx.recyclerview.widget.RecyclerView childAgeList;
    public final android.widget.TextView adultCount;
    public final android.widget.TextView childCount;
    public final android.widget.TextView roomTitle;
    /**
     * Null unless a subclass assigns it; this class only reads it back.
     */
    protected com.ralnotec.hotels.model.RoomGuestModel mRoomGuest;

    /**
     * Arguments map to fields strictly by position. Five ImageViews, two RelativeLayouts and three
     * TextViews share types, so swapping, say, adultPlus and childPlus still compiles but wires
     * the buttons to the wrong images.
     */
    protected BaseRoomGuestBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView adultMinus, android.widget.ImageView adultPlus, android.widget.ImageView childMinus, android.widget.ImageView childPlus, android.widget.ImageView deleteLayout, android.widget.RelativeLayout adultLayout, android.widget.RelativeLayout childLayout, androidx.recyclerview.widget.RecyclerView childAgeList, android.widget.TextView adultCount, android.widget.TextView childCount, android.widget.TextView roomTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adultMinus = adultMinus;
        this.adultPlus = adultPlus;
        this.childMinus = childMinus;
        this.childPlus = childPlus;
        this.deleteLayout = deleteLayout;
        this.adultLayout = adultLayout;
        this.childLayout = childLayout;
        this.childAgeList = childAgeList;
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.roomTitle = roomTitle;
    }

    public com.ralnotec.hotels.model.RoomGuestModel getRoomGuest() { return mRoomGuest; }
}
