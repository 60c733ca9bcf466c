/*
 * Binding base for the hotel detail screen. It holds the scrolling content, loading, error and
 * empty views, and the price bar with its select-room button. It also holds an amenity overlay
 * with a ChangeHandlerFrameLayout container and seven nested bindings for the screen's sections,
 * among them this document's HotelDirectionBinding and HotelPictureBinding. All fields are final
 * and are set once by the subclass constructor from its mapped views.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_hotel_summary: the hotel detail screen (picture, detail card, amenities, policy, booking, direction). */
public abstract class HotelSummaryBindingBase extends ViewDataBinding {
    public final androidx.core.widget.NestedScrollView contentView;
    public final com.ralnotec.sdk.base.views.ErrorView errorView;
    public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout amenitiesListContainer;
    public final android.widget.RelativeLayout amenityListOverlay;
    /**
     * The section fields of binding types are nested bindings, not views; a section's own views
     * are reached through them.
     */
    public final com.example.hotels.databinding.BookingLayoutBinding bookingDetails;
    public final com.example.hotels.databinding.HotelGalleryLayoutBinding policyLayout;
    public final android.widget.LinearLayout selectRoomButton;
    public final android.widget.ProgressBar loadingView;
    public final android.view.View noContentView;
    public final com.example.hotels.databinding.HotelCardBinding amenityLayout;
    public final com.example.hotels.databinding.AbstractHotelCardBinding hotelDetailLayout;
    /**
     * Its fields give the address text, direction button and landmark list.
     */
    public final com.example.hotels.databinding.HotelDirectionBinding directionLayout;
    /**
     * Its fields give the cover image and gallery strip.
     */
    public final com.example.hotels.databinding.HotelPictureBinding galleryLayout;
    public final com.example.hotels.databinding.ToolbarSummaryBinding toolbarLayout;
    /**
     * The three text views share one type, so their position in the constructor decides which view
     * is the label, the per-room note or the price.
     */
    public final com.ralnotec.sdk.views.NuTextView ctaLabelText;
    public final com.ralnotec.sdk.views.NuTextView perRoomText;
    public final com.ralnotec.sdk.views.NuTextView priceText;
    public final android.view.View amenityListOutside;

    /**
     * Parameters run in the same order as the fields; a subclass must pass each mapped view or
     * nested binding at its matching position.
     */
    protected HotelSummaryBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.core.widget.NestedScrollView contentView, com.ralnotec.sdk.base.views.ErrorView errorView, com.bluelinelabs.conductor.ChangeHandlerFrameLayout amenitiesListContainer, android.widget.RelativeLayout amenityListOverlay, com.example.hotels.databinding.BookingLayoutBinding bookingDetails, com.example.hotels.databinding.HotelGalleryLayoutBinding policyLayout, android.widget.LinearLayout selectRoomButton, android.widget.ProgressBar loadingView, android.view.View noContentView, com.example.hotels.databinding.HotelCardBinding amenityLayout, com.example.hotels.databinding.AbstractHotelCardBinding hotelDetailLayout, com.example.hotels.databinding.HotelDirectionBinding directionLayout, com.example.hotels.databinding.HotelPictureBinding galleryLayout, com.example.hotels.databinding.ToolbarSummaryBinding toolbarLayout, com.ralnotec.sdk.views.NuTextView ctaLabelText, com.ralnotec.sdk.views.NuTextView perRoomText, com.ralnotec.sdk.views.NuTextView priceText, android.view.View amenityListOutside) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.errorView = errorView;
        this.amenitiesListContainer = amenitiesListContainer;
        this.amenityListOverlay = amenityListOverlay;
        this.bookingDetails = bookingDetails;
        this.policyLayout = policyLayout;
        this.selectRoomButton = selectRoomButton;
        this.loadingView = loadingView;
        this.noContentView = noContentView;
        this.amenityLayout = amenityLayout;
        this.hotelDetailLayout = hotelDetailLayout;
        this.directionLayout = directionLayout;
        this.galleryLayout = galleryLayout;
        this.toolbarLayout = toolbarLayout;
        this.ctaLabelText = ctaLabelText;
        this.perRoomText = perRoomText;
        this.priceText = priceText;
        this.amenityListOutside = amenityListOutside;
    }
}
