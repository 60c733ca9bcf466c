/*
 * Binding base for the listing's search bar that keeps no view fields; its constructor forwards
 * everything to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the listing's search bar. */
public abstract class HotelSearchIncludeBinding extends ViewDataBinding {

    protected HotelSearchIncludeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
