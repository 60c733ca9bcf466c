/*
 * Exposes a Toolbar and a location text view from a toolbar layout as public fields. A concrete
 * subclass fills them through the constructor, and the class declares no variables.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HotelToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView locationView;

    protected HotelToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , com.ralnotec.sdk.views.NuTextView locationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.locationView = locationView;
    }
}
