/*
 * Keeps final references to the picture, name, room and stay texts of the hotel card on the
 * cancellation screen, set once by a subclass.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_cancel_booking_hotel_card: the hotel, room and stay of the booking to cancel. */
public abstract class CancelHotelInfoBinding extends ViewDataBinding {
    public final android.widget.ImageView hotelImage;
    public final android.widget.TextView hotelName;
    public final android.widget.TextView roomInfo;
    public final android.widget.TextView stayPeriod;

    /**
     * Forwards the shared arguments to ViewDataBinding and stores the four views in field order.
     */
    protected CancelHotelInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView hotelImage, android.widget.TextView hotelName, android.widget.TextView roomInfo, android.widget.TextView stayPeriod) {
        super(bindingComponent, root, localFieldCount);
        this.hotelImage = hotelImage;
        this.hotelName = hotelName;
        this.roomInfo = roomInfo;
        this.stayPeriod = stayPeriod;
    }
}
