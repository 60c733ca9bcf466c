/*
 * Exposes a cancellation policy container and the RecyclerView that lists policy items as public
 * fields. A concrete subclass fills them from its layout mapping, and the class declares no
 * variables.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HotelGalleryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cancellationPolicy;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView policyRecyclerView;

    protected HotelGalleryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout cancellationPolicy
        , androidx.recyclerview.widget.RecyclerView policyRecyclerView
        , com.ralnotec.sdk.views.NuTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancellationPolicy = cancellationPolicy;
        this.policyRecyclerView = policyRecyclerView;
    }
}
