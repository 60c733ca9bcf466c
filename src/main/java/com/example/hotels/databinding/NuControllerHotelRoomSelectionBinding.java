/*
 * Abstract holder for the views of nu_controller_hotel_room_selection, filled once by a subclass
 * through the constructor. It holds the toolbar include, the room list and its progress bar, and
 * the partner view. It also holds the price and call-to-action texts, the book view and the three
 * views of the amenity area. All fields are public and final, so callers reach the views directly
 * but cannot replace them.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_hotel_room_selection: the rooms of a hotel and the book bar. */
public abstract class NuControllerHotelRoomSelectionBinding extends ViewDataBinding {
    /**
     * A binding of the included toolbar, not a view; the toolbar's views are reached through it.
     */
    public final com.example.hotels.databinding.HotelModifySearchIncludeBinding toolbarLayout;
    public final com.ralnotec.sdk.shimmer.ShimmerRecyclerView roomSelectionRecyclerView;
    /**
     * Typed as a plain View, so it is used only through View methods unless it is cast.
     */
    public final android.view.View partnerLayout;
    public final android.widget.ProgressBar progressBar;
    public final com.ralnotec.sdk.views.NuTextView priceText;
    public final com.ralnotec.sdk.views.NuTextView ctaLabelText;
    public final android.view.View bookButton;
    /**
     * Together with amenityOutsideView and amenityChildContainer, this makes up the amenity list
     * area; the last of the three is a Conductor ChangeHandlerFrameLayout.
     */
    public final android.view.View amenityListContainer;
    public final android.view.View amenityOutsideView;
    public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout amenityChildContainer;

    protected NuControllerHotelRoomSelectionBinding(Object bindingComponent, View root, int localFieldCount, com.example.hotels.databinding.HotelModifySearchIncludeBinding toolbarLayout, com.ralnotec.sdk.shimmer.ShimmerRecyclerView roomSelectionRecyclerView, android.view.View partnerLayout, android.widget.ProgressBar progressBar, com.ralnotec.sdk.views.NuTextView priceText, com.ralnotec.sdk.views.NuTextView ctaLabelText, android.view.View bookButton, android.view.View amenityListContainer, android.view.View amenityOutsideView, com.bluelinelabs.conductor.ChangeHandlerFrameLayout amenityChildContainer) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.roomSelectionRecyclerView = roomSelectionRecyclerView;
        this.partnerLayout = partnerLayout;
        this.progressBar = progressBar;
        this.priceText = priceText;
        this.ctaLabelText = ctaLabelText;
        this.bookButton = bookButton;
        this.amenityListContainer = amenityListContainer;
        this.amenityOutsideView = amenityOutsideView;
        this.amenityChildContainer = amenityChildContainer;
    }
}
