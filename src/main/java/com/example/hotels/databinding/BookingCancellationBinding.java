/*
 * Holds direct references to every view of the cancellation screen, so callers reach them as
 * fields instead of looking them up by id. A subclass inflates the layout and hands each view to
 * the constructor, and the references are final, so they stay fixed for the binding's life. The
 * toolbar and hotel card are bindings of included layouts, so their inner views are reached
 * through them, for example toolbarLayout.backButton, not through this class.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_booking_cancellation: the booking to cancel, its charges and policy. */
public abstract class BookingCancellationBinding extends ViewDataBinding {
    /**
     * Included toolbar binding; its own progressBar is a separate view from the progressBar field
     * of this class.
     */
    public final com.example.hotels.databinding.CancellationPolicyToolbarBinding toolbarLayout;
    public final com.example.hotels.databinding.CancelHotelInfoBinding hotelInfoLayout;
    public final android.view.View hotelDataLayout;
    public final android.widget.TextView bookingId;
    public final android.widget.TextView transactionId;
    public final android.widget.ImageView partnerLogo;
    public final androidx.recyclerview.widget.RecyclerView chargesRecyclerView;
    public final android.widget.TextView policyNote;
    public final android.view.View viewPolicyLink;
    public final android.view.View cancelBookingButton;
    public final android.view.View progressBar;
    public final com.ralnotec.sdk.base.views.ErrorView errorView;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
     * each view; arguments come in the same order as the fields are declared, so a subclass must
     * cast its views in that order.
     */
    protected BookingCancellationBinding(Object bindingComponent, View root, int localFieldCount, com.example.hotels.databinding.CancellationPolicyToolbarBinding toolbarLayout, com.example.hotels.databinding.CancelHotelInfoBinding hotelInfoLayout, android.view.View hotelDataLayout, android.widget.TextView bookingId, android.widget.TextView transactionId, android.widget.ImageView partnerLogo, androidx.recyclerview.widget.RecyclerView chargesRecyclerView, android.widget.TextView policyNote, android.view.View viewPolicyLink, android.view.View cancelBookingButton, android.view.View progressBar, com.ralnotec.sdk.base.views.ErrorView errorView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.hotelInfoLayout = hotelInfoLayout;
        this.hotelDataLayout = hotelDataLayout;
        this.bookingId = bookingId;
        this.transactionId = transactionId;
        this.partnerLogo = partnerLogo;
        this.chargesRecyclerView = chargesRecyclerView;
        this.policyNote = policyNote;
        this.viewPolicyLink = viewPolicyLink;
        this.cancelBookingButton = cancelBookingButton;
        this.progressBar = progressBar;
        this.errorView = errorView;
    }
}
