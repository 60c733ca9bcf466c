/*
 * Declares the view references for a cancelled-booking summary screen: the loading, error and
 * empty-content views, the partner logo, nested bindings for the toolbar and the hotel card, the
 * booking label and id text, and two RecyclerViews for the cancel and refund summaries. A concrete
 * subclass finds every view and nested binding in its inflated layout and passes them to the
 * constructor, which keeps a subset as public final fields. A BookingCancelledSummaryController
 * variable is held here so the subclass can read values from it when it binds.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController;

public abstract class CancelledSummaryBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnotec.sdk.base.views.ErrorView errorView;
    @NonNull
    public final android.widget.ImageView partnerLogoView;
    /**
     * Nested binding for the included hotel card layout; the concrete subclass registers it as a
     * contained binding so it rebinds together with this one.
     */
    @NonNull
    public final BaseHotelRowBinding hotelCardBinding;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.view.View noContentView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView refundSummaryTitleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bookingCancelSummaryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView refundSummaryList;
    @NonNull
    public final android.widget.ScrollView contentScrollView;
    /**
     * Nested binding for the included toolbar layout; the concrete subclass sets its title from
     * the controller during each binding pass.
     */
    @NonNull
    public final AbstractToolbarTitleBinding cancelToolbarBinding;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView bookingLabelView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView bookingIdView;
    // variables
    protected BookingCancelledSummaryController mSummaryController;

    protected CancelledSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnotec.sdk.base.views.ErrorView errorView
        , android.widget.ImageView partnerLogoView
        , BaseHotelRowBinding hotelCardBinding
        , android.widget.ProgressBar loadingView
        , android.view.View noContentView
        , com.ralnotec.sdk.views.NuTextView refundSummaryTitleView
        , android.widget.RelativeLayout bookingIdLayout
        , androidx.constraintlayout.widget.ConstraintLayout bookingLabelLayout
        , androidx.recyclerview.widget.RecyclerView bookingCancelSummaryList
        , androidx.recyclerview.widget.RecyclerView refundSummaryList
        , android.widget.ScrollView contentScrollView
        , AbstractToolbarTitleBinding cancelToolbarBinding
        , com.ralnotec.sdk.views.NuTextView refundLabelView
        , com.ralnotec.sdk.views.NuTextView bookingLabelView
        , com.ralnotec.sdk.views.NuTextView bookingIdView
        , com.ralnotec.sdk.views.NuTextView refundAmountView
        , com.ralnotec.sdk.views.NuTextView totalAmountView
        , com.ralnotec.sdk.views.NuTextView statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.partnerLogoView = partnerLogoView;
        this.hotelCardBinding = hotelCardBinding;
        this.loadingView = loadingView;
        this.noContentView = noContentView;
        this.refundSummaryTitleView = refundSummaryTitleView;
        this.bookingCancelSummaryList = bookingCancelSummaryList;
        this.refundSummaryList = refundSummaryList;
        this.contentScrollView = contentScrollView;
        this.cancelToolbarBinding = cancelToolbarBinding;
        this.bookingLabelView = bookingLabelView;
        this.bookingIdView = bookingIdView;
    }
}
