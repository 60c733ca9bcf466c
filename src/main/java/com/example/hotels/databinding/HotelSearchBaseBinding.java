/*
 * Binding base for the hotel search form. It holds the form's views, the date section as a nested
 * HotelSearchBinding2, and a protected search observable. The observable is stored only through
 * the abstract setter that a subclass implements and is read back by the getter; until a subclass
 * assigns it, the field is null.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_hotel_search_layout: the search form (place, dates, rooms and guests, search button). */
public abstract class HotelSearchBaseBinding extends ViewDataBinding {
    public final android.widget.Button searchButton;
    /**
     * A nested binding, not a view; the date section's own views are reached through it.
     */
    public final com.example.hotels.databinding.HotelSearchBinding2 dateLayout;
    public final android.widget.LinearLayout roomGuestField;
    public final android.widget.LinearLayout guestCountView;
    public final android.widget.LinearLayout roomGuestLayout;
    public final android.widget.LinearLayout locationLayout;
    public final android.widget.TextView adultCountText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView childCountText;
    public final android.widget.TextView roomCountText;
    public final android.view.View bookingBar;
    public final android.view.View adultDivider;
    /**
     * Protected so the subclass's setter can store it.
     */
    protected com.ralnotec.hotels.databinding.model.HotelSearchObservable searchObservable;

    /**
     * Views arrive in this parameter order; the adult, location, child and room text views share
     * one type, so a misordered argument compiles and binds the wrong text.
     */
    protected HotelSearchBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button searchButton, com.example.hotels.databinding.HotelSearchBinding2 dateLayout, android.widget.LinearLayout roomGuestField, android.widget.LinearLayout guestCountView, android.widget.LinearLayout roomGuestLayout, android.widget.LinearLayout locationLayout, android.widget.TextView adultCountText, android.widget.TextView locationText, android.widget.TextView childCountText, android.widget.TextView roomCountText, android.view.View bookingBar, android.view.View adultDivider) {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.dateLayout = dateLayout;
        this.roomGuestField = roomGuestField;
        this.guestCountView = guestCountView;
        this.roomGuestLayout = roomGuestLayout;
        this.locationLayout = locationLayout;
        this.adultCountText = adultCountText;
        this.locationText = locationText;
        this.childCountText = childCountText;
        this.roomCountText = roomCountText;
        this.bookingBar = bookingBar;
        this.adultDivider = adultDivider;
    }

    public abstract void setSearchObservable(com.ralnotec.hotels.databinding.model.HotelSearchObservable searchObservable);

    /**
     * Returns the stored field directly, null until the subclass setter has stored a value.
     */
    public com.ralnotec.hotels.databinding.model.HotelSearchObservable getSearchObservable() { return searchObservable; }
}
