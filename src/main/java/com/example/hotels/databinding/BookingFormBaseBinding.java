/*
 * Abstract base for the booking form binding: it exposes the phone and email inputs and their
 * divider views, and holds the booking response that a subclass receives through
 * setBookingResponse.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torverio.hotels.proto.v1.message.BookingInitiateResponse;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;

public abstract class BookingFormBaseBinding extends ViewDataBinding {

    public final NuEditText phone;
    public final View phoneDivider;
    public final NuEditText email;
    public final View emailDivider;
    /**
     * Left for subclasses to assign and read; this class only declares it.
     */
    protected BookingInitiateResponse bookingResponse;

    protected BookingFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
            NuEditText phone, NuEditText email, NuTextView changeTravellerText,
            View phoneDivider, View emailDivider) {
        super(bindingComponent, root, localFieldCount);
        this.phone = phone;
        this.email = email;
        this.phoneDivider = phoneDivider;
        this.emailDivider = emailDivider;
    }

    public abstract void setBookingResponse(BookingInitiateResponse object);
}
