/*
 * Binding base for the modify-search toolbar, holding the Toolbar and four text views for the
 * search's place, dates, rooms and guests; all are final and set once from the subclass's mapped
 * views.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_toolbar_hotel_modify_search: a toolbar with the search's place, dates, rooms and guests. */
public abstract class HotelModifySearchIncludeBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.ralnotec.sdk.views.NuTextView toolbarTitle;
    public final com.ralnotec.sdk.views.NuTextView toolbarDates;
    public final com.ralnotec.sdk.views.NuTextView toolbarRooms;
    public final com.ralnotec.sdk.views.NuTextView toolbarGuests;

    /**
     * Parameter order is toolbar, title, dates, rooms, guests; the four text views share one type,
     * so a subclass passing them in another order still compiles but puts text into the wrong
     * view.
     */
    protected HotelModifySearchIncludeBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.ralnotec.sdk.views.NuTextView toolbarTitle, com.ralnotec.sdk.views.NuTextView toolbarDates, com.ralnotec.sdk.views.NuTextView toolbarRooms, com.ralnotec.sdk.views.NuTextView toolbarGuests) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toolbarDates = toolbarDates;
        this.toolbarRooms = toolbarRooms;
        this.toolbarGuests = toolbarGuests;
    }
}
