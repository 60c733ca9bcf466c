package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Close icon and reset text of the filter header. Nothing is bound to them, so these fields exist
 * for direct access by callers.
 */
public abstract class BaseFilterHeaderBinding extends ViewDataBinding {
    public final android.widget.ImageView ivFilterClose;
    public final com.ralnotec.sdk.views.NuTextView tvFilterReset;

    protected BaseFilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFilterClose
        , com.ralnotec.sdk.views.NuTextView tvFilterReset
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilterClose = ivFilterClose;
        this.tvFilterReset = tvFilterReset;
    }
}
