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

/**
 * Abstract base for the cart review screen. It holds the views and included bindings that a
 * concrete subclass locates and passes in.
 */
public abstract class HotelCartReviewBinding extends ViewDataBinding {

    /**
     * Left for subclasses to set and read. This class never assigns it.
     */
    protected HotelCartReviewController controller;

    /**
     * Every public final field must be assigned here, since a final field left unset fails to
     * compile.
     */
    protected HotelCartReviewBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            NuTextView imageView,
            ChangeHandlerFrameLayout containerLayout,
            TintableImageView screenTitleImageView,
            ImageView toolbarPicture,
            BookingFormLayoutBinding include5,
            SummaryDetailBinding include3,
            LinearLayout ll_select_room,
            BookingFormBaseBinding include2,
            TravellerSelectionBindingBase include,
            ProgressBar loadingView,
            BookingPreviewBaseBinding include4, BookingViewBinding bookingView,
            NuTextView price, NuTextView textView, ChangeHandlerFrameLayout footerContainer) {
        // The third argument is forwarded as ViewDataBinding's local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.screenTitleImageView = screenTitleImageView;
        this.toolbarPicture = toolbarPicture;
        this.include5 = include5;
        this.include3 = include3;
        this.include2 = include2;
        this.include = include;
        this.loadingView = loadingView;
        this.include4 = include4;
        this.bookingView = bookingView;
        this.price = price;
        this.textView = textView;
        this.footerContainer = footerContainer;
    }

    @NonNull
    public final BookingFormLayoutBinding include5;
    @NonNull
    public final BookingFormBaseBinding include2;
    @NonNull
    public final BookingPreviewBaseBinding include4;
    @NonNull
    public final BookingViewBinding bookingView;
    @NonNull
    public final SummaryDetailBinding include3;
    @NonNull
    public final TravellerSelectionBindingBase include;

    @NonNull
    public final NuTextView imageView;

    @NonNull
    public final ChangeHandlerFrameLayout containerLayout;

    @NonNull
    public final TintableImageView screenTitleImageView;

    @NonNull
    public final ImageView toolbarPicture;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final NuTextView price;

    @NonNull
    public final NuTextView textView;

    @NonNull
    public final ChangeHandlerFrameLayout footerContainer;
}
