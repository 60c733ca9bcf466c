/*
 * Typed references to the hotel details screen: plain views for errors, content, info, divider and
 * titles, plus the bindings of included layouts such as booking, gallery, hotel card, direction,
 * picture and toolbar summary. A subclass passes everything positionally into the protected
 * constructor, which stores them in final fields. Most include bindings and the footer are marked
 * @Nullable, so callers must null-check them before use; toolbarSummary is marked @NonNull.
 */
package com.example.hotels.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HotelDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.ralnotec.sdk.base.views.ErrorView errorView;
    /**
     * A Conductor ChangeHandlerFrameLayout, the container in which Conductor places controller
     * views and runs their transitions.
     */
    @NonNull
    public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout contentFrame;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Nullable like the other include fields, so callers must check it before use.
     */
    @Nullable
    public final com.example.hotels.databinding.BookingLayoutBinding  bookingLayout;
    @Nullable
    public final com.example.hotels.databinding.HotelGalleryLayoutBinding  galleryLayout;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.view.View divider;
    @Nullable
    public final com.example.hotels.databinding.HotelCardBinding  hotelCard;
    @Nullable
    public final com.example.hotels.databinding.AbstractHotelCardBinding  abstractHotelCard;
    @Nullable
    public final com.example.hotels.databinding.HotelDirectionBinding  directionBinding;
    @Nullable
    public final com.example.hotels.databinding.HotelPictureBinding  pictureBinding;
    @NonNull
    public final com.example.hotels.databinding.ToolbarSummaryBinding  toolbarSummary;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView titleText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView subtitleText;
    /**
     * Nullable, so code that reaches the footer must handle its absence.
     */
    @Nullable
    public final android.view.View  footer;

    /**
     * Parameters are positional and several have the same type, such as NuTextView or View, so a
     * wrong order still compiles but wires the wrong view into a field.
     */
    protected HotelDetailsBinding(Object bindingComponent,
        android.view.View root, int localFieldCount, androidx.core.widget.NestedScrollView scroller,
        com.ralnotec.sdk.base.views.ErrorView errorView,
        com.bluelinelabs.conductor.ChangeHandlerFrameLayout contentFrame,
        android.widget.RelativeLayout rootLayout,
        com.example.hotels.databinding.BookingLayoutBinding bookingLayout,
        com.example.hotels.databinding.HotelGalleryLayoutBinding galleryLayout,
        android.widget.LinearLayout infoLayout, android.widget.ProgressBar progress,
        android.view.View divider, com.example.hotels.databinding.HotelCardBinding hotelCard,
        com.example.hotels.databinding.AbstractHotelCardBinding abstractHotelCard,
        com.example.hotels.databinding.HotelDirectionBinding directionBinding,
        com.example.hotels.databinding.HotelPictureBinding pictureBinding,
        com.example.hotels.databinding.ToolbarSummaryBinding toolbarSummary,
        com.ralnotec.sdk.views.NuTextView headerText,
        com.ralnotec.sdk.views.NuTextView titleText,
        com.ralnotec.sdk.views.NuTextView subtitleText, android.view.View footer) {
        super(bindingComponent, root, localFieldCount);
        this.errorView = errorView;
        this.contentFrame = contentFrame;
        this.rootLayout = rootLayout;
        this.bookingLayout = bookingLayout;
        this.galleryLayout = galleryLayout;
        this.infoLayout = infoLayout;
        this.divider = divider;
        this.hotelCard = hotelCard;
        this.abstractHotelCard = abstractHotelCard;
        this.directionBinding = directionBinding;
        this.pictureBinding = pictureBinding;
        this.toolbarSummary = toolbarSummary;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }
}
