package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Gallery screen views. toolbarBinding is the binding of an included layout; GalleryBinding registers it
 * as a child and forwards invalidation, pending checks and the lifecycle owner to it.
 */
public abstract class BaseGalleryBinding extends ViewDataBinding {
    public final androidx.viewpager.widget.ViewPager galleryPager;
    public final com.google.android.material.tabs.TabLayout galleryTabs;
    public final android.widget.LinearLayout selectRoomLayout;
    public final HotelSummaryToolbarBaseBinding toolbarBinding;
    public final com.ralnotec.sdk.views.NuTextView perRoomText;
    public final com.ralnotec.sdk.views.NuTextView priceText;

    protected BaseGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager galleryPager
        , com.google.android.material.tabs.TabLayout galleryTabs
        , android.widget.LinearLayout selectRoomLayout
        , HotelSummaryToolbarBaseBinding toolbarBinding
        , com.ralnotec.sdk.views.NuTextView perRoomText
        , com.ralnotec.sdk.views.NuTextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryPager = galleryPager;
        this.galleryTabs = galleryTabs;
        this.selectRoomLayout = selectRoomLayout;
        this.toolbarBinding = toolbarBinding;
        this.perRoomText = perRoomText;
        this.priceText = priceText;
    }
}
