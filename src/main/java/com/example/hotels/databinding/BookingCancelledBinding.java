/*
 * Keeps final references to the views of the screen shown after a booking is cancelled. A subclass
 * inflates the layout and passes each view to the constructor. The toolbar is the same included
 * toolbar binding the cancellation screen uses, so its back button is reached through
 * cancelToolbarBinding. Two separate lists carry the cancellation summary and the refund summary,
 * each needing its own adapter.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_booking_cancelled: the cancelled booking and its refund. */
public abstract class BookingCancelledBinding extends ViewDataBinding {
    public final com.example.hotels.databinding.CancellationPolicyToolbarBinding cancelToolbarBinding;
    public final android.widget.TextView bookingIdView;
    public final android.widget.TextView transactionIdView;
    public final android.widget.ImageView partnerLogoView;
    /**
     * List of the cancelled booking's summary rows, apart from the refund rows below.
     */
    public final androidx.recyclerview.widget.RecyclerView bookingCancelSummaryList;
    public final androidx.recyclerview.widget.RecyclerView refundSummaryList;
    public final android.view.View doneButton;
    public final android.view.View loadingView;
    public final com.ralnotec.sdk.base.views.ErrorView errorView;

    /**
     * Stores each view after ViewDataBinding has taken the component, root and observed-field
     * count; argument order matches field order.
     */
    protected BookingCancelledBinding(Object bindingComponent, View root, int localFieldCount, com.example.hotels.databinding.CancellationPolicyToolbarBinding cancelToolbarBinding, android.widget.TextView bookingIdView, android.widget.TextView transactionIdView, android.widget.ImageView partnerLogoView, androidx.recyclerview.widget.RecyclerView bookingCancelSummaryList, androidx.recyclerview.widget.RecyclerView refundSummaryList, android.view.View doneButton, android.view.View loadingView, com.ralnotec.sdk.base.views.ErrorView errorView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelToolbarBinding = cancelToolbarBinding;
        this.bookingIdView = bookingIdView;
        this.transactionIdView = transactionIdView;
        this.partnerLogoView = partnerLogoView;
        this.bookingCancelSummaryList = bookingCancelSummaryList;
        this.refundSummaryList = refundSummaryList;
        this.doneButton = doneButton;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }
}
