/*
 * Base for the thumbnail card binding, holding no view references; a subclass owns the image view.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_gallery_thumbnail_card. */
public abstract class GalleryThumbnailBinding extends ViewDataBinding {

    protected GalleryThumbnailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
