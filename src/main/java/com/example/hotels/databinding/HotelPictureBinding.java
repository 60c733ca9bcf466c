/*
 * Binding base for the summary picture section, holding the cover image and the gallery strip
 * RecyclerView; HotelSummaryBindingBase keeps one as its galleryLayout include, and both
 * references are final once constructed.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_layout_hotel_summary_picture: the cover picture and the gallery strip. */
public abstract class HotelPictureBinding extends ViewDataBinding {
    public final android.widget.ImageView coverImage;
    public final androidx.recyclerview.widget.RecyclerView galleryRecyclerView;

    protected HotelPictureBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView coverImage, androidx.recyclerview.widget.RecyclerView galleryRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.galleryRecyclerView = galleryRecyclerView;
    }
}
