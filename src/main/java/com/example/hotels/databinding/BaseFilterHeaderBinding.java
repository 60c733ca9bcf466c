/*
 * Holds the filter header's close image and reload text view as public final fields. Each is
 * assigned once, in the constructor that a concrete binding calls after locating the views.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFilterHeaderBinding extends ViewDataBinding {
    public final android.widget.ImageView closeButton;
    public final com.ralnotec.sdk.views.NuTextView reloadButton;

    protected BaseFilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , com.ralnotec.sdk.views.NuTextView reloadButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.reloadButton = reloadButton;
    }
}
