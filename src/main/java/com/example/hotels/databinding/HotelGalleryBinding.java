/*
 * Binding base with a single view, the gallery RecyclerView; HotelGalleryBindingImpl supplies it
 * from its mapped slot 1, and the final field fixes it for the binding's life.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_hotel_gallery: the gallery grid. */
public abstract class HotelGalleryBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView galleryRecycler;

    protected HotelGalleryBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView galleryRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.galleryRecycler = galleryRecycler;
    }
}
