/*
 * Abstract base that holds the views of nu_controller_hotel_gallery_preview. A subclass finds the
 * views and passes them in once through the constructor; after that the public final fields never
 * change.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_hotel_gallery_preview: the gallery pager with its caption and count. */
public abstract class NuControllerHotelGalleryPreviewBinding extends ViewDataBinding {
    /**
     * A binding of the included toolbar layout, not a plain view; the toolbar's own views are
     * reached through it.
     */
    public final com.example.hotels.databinding.HotelModifySearchIncludeBinding toolbarLayout;
    public final androidx.viewpager.widget.ViewPager galleryViewPager;
    public final android.widget.TextView captionText;
    public final android.widget.TextView photoCountText;
    public final android.widget.TextView roomPriceText;
    /**
     * Typed as a plain View, so without a cast only View methods such as setting a click listener
     * apply.
     */
    public final android.view.View selectRoomButton;

    protected NuControllerHotelGalleryPreviewBinding(Object bindingComponent, View root, int localFieldCount, com.example.hotels.databinding.HotelModifySearchIncludeBinding toolbarLayout, androidx.viewpager.widget.ViewPager galleryViewPager, android.widget.TextView captionText, android.widget.TextView photoCountText, android.widget.TextView roomPriceText, android.view.View selectRoomButton) {
        // localFieldCount tells ViewDataBinding how many observable slots this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.galleryViewPager = galleryViewPager;
        this.captionText = captionText;
        this.photoCountText = photoCountText;
        this.roomPriceText = roomPriceText;
        this.selectRoomButton = selectRoomButton;
    }
}
