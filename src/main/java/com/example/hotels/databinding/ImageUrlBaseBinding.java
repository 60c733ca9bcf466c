/*
 * Abstract base for a binding that shows a single image; it holds the URL string that the subclass
 * binds.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBaseBinding extends ViewDataBinding {

    protected String imageUrl;

    protected ImageUrlBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
