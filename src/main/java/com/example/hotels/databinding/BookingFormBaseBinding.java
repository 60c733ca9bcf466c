package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torverio.hotels.proto.v1.message.BookingInitiateResponse;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;

public abstract class BookingFormBaseBinding extends ViewDataBinding {

    public final NuEditText firstNameInput;
    public final View firstNameFocusView;
    public final NuEditText lastNameInput;
    public final View lastNameFocusView;
    protected BookingInitiateResponse bookingResponse;

    /**
     * The change-traveller text is accepted but not stored. Each name input is kept together with
     * its own focus view.
     */
    protected BookingFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
            NuEditText firstNameInput, NuEditText lastNameInput, NuTextView changeTravellerText,
            View firstNameFocusView, View lastNameFocusView) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.firstNameFocusView = firstNameFocusView;
        this.lastNameFocusView = lastNameFocusView;
    }

    public abstract void setBookingResponse(BookingInitiateResponse object);
}
