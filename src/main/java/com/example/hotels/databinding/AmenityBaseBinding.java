/*
 * Abstract base for the amenity row binding: it holds the image view that subclasses bind and the
 * amenity model they read in their binding pass.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.model.HotelAmenityModel;

public abstract class AmenityBaseBinding extends ViewDataBinding {

    public final ImageView amenityImage;
    protected HotelAmenityModel amenity;

    protected AmenityBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView amenityImage) {
        super(bindingComponent, root, localFieldCount);
        this.amenityImage = amenityImage;
    }
}
