/*
 * Abstract base that exposes the cart-review screen's views and included layout bindings as public
 * final fields, plus a protected controller field for subclasses. A subclass resolves the views
 * and included bindings and passes them to the constructor, which stores them. Callers that need
 * those views then read the fields directly; no binding logic lives here.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.views.TintableImageView;

public abstract class HotelCartReviewBinding extends ViewDataBinding {

    /**
     * Left unset here; subclasses decide how the controller is stored and used.
     */
    protected HotelCartReviewController controller;

    protected HotelCartReviewBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            NuTextView viewPriceDetails,
            ChangeHandlerFrameLayout couponsContainer,
            TintableImageView screenTitleImageView,
            ImageView partnerLogo,
            BookingFormLayoutBinding layoutTravellerDetails,
            SummaryDetailBinding layoutToolbar,
            LinearLayout ll_select_room,
            BookingFormBaseBinding layoutContactDetails,
            TravellerSelectionBindingBase layoutTravellerSelection,
            ProgressBar progressBar,
            BookingPreviewBaseBinding include4, BookingViewBinding layoutCoupon,
            NuTextView totalPrice, NuTextView paySecurely, ChangeHandlerFrameLayout walletContainer) {
        // The third argument is the number of observable local fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPriceDetails = viewPriceDetails;
        this.couponsContainer = couponsContainer;
        this.screenTitleImageView = screenTitleImageView;
        this.partnerLogo = partnerLogo;
        // Included layouts arrive as their own binding objects, so callers reach those layouts'
        // views through the nested binding.
        this.layoutTravellerDetails = layoutTravellerDetails;
        this.layoutToolbar = layoutToolbar;
        this.layoutContactDetails = layoutContactDetails;
        this.layoutTravellerSelection = layoutTravellerSelection;
        this.progressBar = progressBar;
        this.include4 = include4;
        this.layoutCoupon = layoutCoupon;
        this.totalPrice = totalPrice;
        this.paySecurely = paySecurely;
        this.walletContainer = walletContainer;
    }

    /**
     * Every field is final, so each must be assigned exactly once in the constructor; adding a
     * field means adding a matching parameter and assignment.
     */
    @NonNull
    public final BookingFormLayoutBinding layoutTravellerDetails;
    @NonNull
    public final BookingFormBaseBinding layoutContactDetails;
    @NonNull
    public final BookingPreviewBaseBinding include4;
    @NonNull
    public final BookingViewBinding layoutCoupon;
    @NonNull
    public final SummaryDetailBinding layoutToolbar;
    @NonNull
    public final TravellerSelectionBindingBase layoutTravellerSelection;

    @NonNull
    public final NuTextView viewPriceDetails;

    @NonNull
    public final ChangeHandlerFrameLayout couponsContainer;

    @NonNull
    public final TintableImageView screenTitleImageView;

    @NonNull
    public final ImageView partnerLogo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NuTextView totalPrice;

    @NonNull
    public final NuTextView paySecurely;

    @NonNull
    public final ChangeHandlerFrameLayout walletContainer;
}
