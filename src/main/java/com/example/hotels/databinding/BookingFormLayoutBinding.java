/*
 * Keeps final references to the traveller form's views and declares setBookingResponse, which any
 * concrete subclass must implement to take a BookingInitiateResponse. The three salutation buttons
 * sit in one RadioGroup, so at most one of them is checked at a time. Each name field has a
 * divider view of its own beside it.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the traveller form: salutation, first and last name. */
public abstract class BookingFormLayoutBinding extends ViewDataBinding {
    public final com.ralnotec.sdk.views.NuEditText lastName;
    public final com.ralnotec.sdk.views.NuEditText firstName;
    public final android.widget.RadioButton salutationMr;
    public final android.widget.RadioButton salutationMs;
    public final android.widget.RadioButton salutationMrs;
    /**
     * Group holding the three salutation buttons; checking one clears the others.
     */
    public final android.widget.RadioGroup salutationGroup;
    public final com.ralnotec.sdk.views.NuTextView changeTraveller;
    public final android.view.View lastNameDivider;
    public final android.view.View firstNameDivider;

    protected BookingFormLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.ralnotec.sdk.views.NuEditText lastName, com.ralnotec.sdk.views.NuEditText firstName, android.widget.RadioButton salutationMr, android.widget.RadioButton salutationMs, android.widget.RadioButton salutationMrs, android.widget.RadioGroup salutationGroup, com.ralnotec.sdk.views.NuTextView changeTraveller, android.view.View lastNameDivider, android.view.View firstNameDivider) {
        super(bindingComponent, root, localFieldCount);
        this.lastName = lastName;
        this.firstName = firstName;
        this.salutationMr = salutationMr;
        this.salutationMs = salutationMs;
        this.salutationMrs = salutationMrs;
        this.salutationGroup = salutationGroup;
        this.changeTraveller = changeTraveller;
        this.lastNameDivider = lastNameDivider;
        this.firstNameDivider = firstNameDivider;
    }

    /**
     * Abstract, so the way the response reaches the views is left to the concrete subclass.
     */
    public abstract void setBookingResponse(com.torverio.hotels.proto.v1.message.BookingInitiateResponse bookingResponse);
}
