/*
 * Base binding for an amenity layout. It exposes the icon ImageView as a public final field, which
 * a subclass sets once through the protected constructor.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAmenityBinding extends ViewDataBinding {

    public final ImageView amenityIcon;

    protected AbstractAmenityBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageView amenityIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amenityIcon= amenityIcon;
    }
}
