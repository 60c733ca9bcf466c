/*
 * Base that holds the tile's image and text views, plus a GalleryMoreModel slot for subclasses;
 * this class never assigns the slot itself.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_hotel_summary_gallery_more_card: the last gallery tile with its "more" count. */
public abstract class BaseGalleryMoreBinding extends ViewDataBinding {
    public final android.widget.ImageView moreImage;
    public final android.widget.TextView moreTextView;
    /**
     * Null unless a subclass sets it; the getter below only reads it back.
     */
    protected com.ralnotec.hotels.model.GalleryMoreModel mGalleryMoreModel;

    protected BaseGalleryMoreBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView moreImage, android.widget.TextView moreTextView) {
        super(bindingComponent, root, localFieldCount);
        this.moreImage = moreImage;
        this.moreTextView = moreTextView;
    }

    public com.ralnotec.hotels.model.GalleryMoreModel getGalleryMoreModel() { return mGalleryMoreModel; }
}
