package com.example.hotels.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the gallery layout, holding the root container and the gallery list.
 */
public abstract class HotelGalleryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView galleryList;

    /**
     * titleView is passed in but not stored.
     */
    protected HotelGalleryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView galleryList
        , com.ralnotec.sdk.views.NuTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.galleryList = galleryList;
    }
}
