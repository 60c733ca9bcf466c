/*
 * Binding base exposing no views; its constructor hands the binding component, root and
 * observed-field count unchanged to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_hotel_booking_amenity_card. */
public abstract class HotelBookingAmenityBinding extends ViewDataBinding {

    protected HotelBookingAmenityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
