/*
 * Declares the shared shape of the booking preview binding: a @Bindable booking response that a
 * subclass turns into view content, plus final references to the hotel image and the four text
 * views it writes to. A subclass constructor resolves the views from its bindings array and passes
 * them here once, after which only the response changes.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torverio.hotels.proto.v1.message.BookingInitiateResponse;
import com.ralnotec.hotels.util.viewutil.RoundRectCornerImageView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class BookingPreviewBaseBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each binding pass and written by its setter, which is why it is
     * protected rather than private.
     */
    @Bindable
    protected BookingInitiateResponse bookingResponse;
    @NonNull
    public final RoundRectCornerImageView hotelImage;
    @NonNull
    public final NuTextView travelDateText;
    @NonNull
    public final NuTextView placeNameText;
    @NonNull
    public final NuTextView hotelNameText;
    @NonNull
    public final NuTextView guestsText;

    protected BookingPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundRectCornerImageView hotelImage, LinearLayout hotelDates, NuTextView travelDateText, NuTextView placeNameText, NuTextView hotelNameText, NuTextView totalNightsText, NuTextView guestsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotelImage = hotelImage;
        this.travelDateText = travelDateText;
        this.placeNameText = placeNameText;
        this.hotelNameText = hotelNameText;
        this.guestsText = guestsText;
    }

    /**
     * Implementations store the response, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setBookingResponse(@Nullable BookingInitiateResponse bookingResponse);
}
