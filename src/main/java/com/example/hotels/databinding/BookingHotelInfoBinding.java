/*
 * Keeps final references to the four views of the booking's hotel card, set once by a subclass's
 * constructor call.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the booking's hotel card: picture, name, area and booking id. */
public abstract class BookingHotelInfoBinding extends ViewDataBinding {
    public final android.widget.ImageView hotelImage;
    public final android.widget.TextView hotelNameText;
    public final android.widget.TextView hotelAreaText;
    public final android.widget.TextView bookingIdText;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding and stores the four
     * views in declared order.
     */
    protected BookingHotelInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView hotelImage, android.widget.TextView hotelNameText, android.widget.TextView hotelAreaText, android.widget.TextView bookingIdText) {
        super(bindingComponent, root, localFieldCount);
        this.hotelImage = hotelImage;
        this.hotelNameText = hotelNameText;
        this.hotelAreaText = hotelAreaText;
        this.bookingIdText = bookingIdText;
    }
}
