/*
 * Keeps final references to the stay summary: check-in and check-out dates, the night count, and
 * the room and guest counts with their labels. Each date has a container view next to its text,
 * and the room and guest counts sit inside two nested containers, so a subclass can react to
 * touches on a whole area rather than on a single text. A subclass passes every view to the
 * constructor once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_hotel_summary_booking_layout: the stay's dates, nights, rooms and guests. */
public abstract class BookingLayoutBinding extends ViewDataBinding {
    /**
     * Container around the editable part of the summary.
     */
    public final android.view.View editContainer;
    public final android.view.View checkInLayout;
    public final com.ralnotec.sdk.views.NuTextView checkInDateText;
    public final android.view.View checkOutLayout;
    public final com.ralnotec.sdk.views.NuTextView checkOutDateText;
    public final com.ralnotec.sdk.views.NuTextView nightsText;
    /**
     * Outer container of the room and guest block; roomGuestInfoLayout is nested inside it.
     */
    public final android.view.View roomGuestLayout;
    public final android.view.View roomGuestInfoLayout;
    public final com.ralnotec.sdk.views.NuTextView roomCountText;
    public final com.ralnotec.sdk.views.NuTextView roomLabel;
    public final com.ralnotec.sdk.views.NuTextView guestCountText;
    public final com.ralnotec.sdk.views.NuTextView guestLabel;

    /**
     * Stores each view after ViewDataBinding has taken the component, root and observed-field
     * count; the argument order matches the field order.
     */
    protected BookingLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.view.View editContainer, android.view.View checkInLayout, com.ralnotec.sdk.views.NuTextView checkInDateText, android.view.View checkOutLayout, com.ralnotec.sdk.views.NuTextView checkOutDateText, com.ralnotec.sdk.views.NuTextView nightsText, android.view.View roomGuestLayout, android.view.View roomGuestInfoLayout, com.ralnotec.sdk.views.NuTextView roomCountText, com.ralnotec.sdk.views.NuTextView roomLabel, com.ralnotec.sdk.views.NuTextView guestCountText, com.ralnotec.sdk.views.NuTextView guestLabel) {
        super(bindingComponent, root, localFieldCount);
        this.editContainer = editContainer;
        this.checkInLayout = checkInLayout;
        this.checkInDateText = checkInDateText;
        this.checkOutLayout = checkOutLayout;
        this.checkOutDateText = checkOutDateText;
        this.nightsText = nightsText;
        this.roomGuestLayout = roomGuestLayout;
        this.roomGuestInfoLayout = roomGuestInfoLayout;
        this.roomCountText = roomCountText;
        this.roomLabel = roomLabel;
        this.guestCountText = guestCountText;
        this.guestLabel = guestLabel;
    }
}
