/*
 * Holds the thumbnail image view and the @Bindable gallery model of a gallery item; a subclass
 * reads the model's thumbnail URL on each binding pass and loads it into the view.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.model.HotelGalleryModel;

public abstract class HotelGalleryBaseBinding extends ViewDataBinding {

    @Bindable
    protected HotelGalleryModel galleryModel;
    @NonNull
    public final ImageView thumbnailImage;

    protected HotelGalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnailImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
    }
}
