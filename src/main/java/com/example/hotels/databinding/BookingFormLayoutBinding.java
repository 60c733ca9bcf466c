package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the traveller form: salutation, first and last name. */
public abstract class BookingFormLayoutBinding extends ViewDataBinding {
    public final com.ralnotec.sdk.views.NuEditText lastNameText;
    public final com.ralnotec.sdk.views.NuEditText firstNameText;
    public final android.widget.RadioButton firstSalutationRadio;
    public final android.widget.RadioButton thirdSalutationRadio;
    public final android.widget.RadioButton secondSalutationRadio;
    public final android.widget.RadioGroup salutationGroup;
    public final com.ralnotec.sdk.views.NuTextView changeTravellerText;
    public final android.view.View lastNameFocusView;
    public final android.view.View firstNameFocusView;

    protected BookingFormLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.ralnotec.sdk.views.NuEditText lastNameText, com.ralnotec.sdk.views.NuEditText firstNameText, android.widget.RadioButton firstSalutationRadio, android.widget.RadioButton thirdSalutationRadio, android.widget.RadioButton secondSalutationRadio, android.widget.RadioGroup salutationGroup, com.ralnotec.sdk.views.NuTextView changeTravellerText, android.view.View lastNameFocusView, android.view.View firstNameFocusView) {
        super(bindingComponent, root, localFieldCount);
        this.lastNameText = lastNameText;
        this.firstNameText = firstNameText;
        this.firstSalutationRadio = firstSalutationRadio;
        this.thirdSalutationRadio = thirdSalutationRadio;
        this.secondSalutationRadio = secondSalutationRadio;
        this.salutationGroup = salutationGroup;
        this.changeTravellerText = changeTravellerText;
        this.lastNameFocusView = lastNameFocusView;
        this.firstNameFocusView = firstNameFocusView;
    }

    public abstract void setBookingResponse(com.torverio.hotels.proto.v1.message.BookingInitiateResponse bookingResponse);
}
