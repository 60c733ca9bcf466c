package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Gallery screen views. toolbar is the binding of an included layout; GalleryBinding registers it
 * as a child and forwards invalidation, pending checks and the lifecycle owner to it.
 */
public abstract class BaseGalleryBinding extends ViewDataBinding {
    public final androidx.viewpager.widget.ViewPager galleryPager;
    public final com.google.android.material.tabs.TabLayout galleryTabs;
    public final android.widget.LinearLayout selectRoomLayout;
    public final HotelSummaryToolbarBaseBinding toolbar;
    public final com.ralnotec.sdk.views.NuTextView tvGalleryPagePerRoom;
    public final com.ralnotec.sdk.views.NuTextView tvGalleryPagePrice;

    protected BaseGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager galleryPager
        , com.google.android.material.tabs.TabLayout galleryTabs
        , android.widget.LinearLayout selectRoomLayout
        , HotelSummaryToolbarBaseBinding toolbar
        , com.ralnotec.sdk.views.NuTextView tvGalleryPagePerRoom
        , com.ralnotec.sdk.views.NuTextView tvGalleryPagePrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryPager = galleryPager;
        this.galleryTabs = galleryTabs;
        this.selectRoomLayout = selectRoomLayout;
        this.toolbar = toolbar;
        this.tvGalleryPagePerRoom = tvGalleryPagePerRoom;
        this.tvGalleryPagePrice = tvGalleryPagePrice;
    }
}
