package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the gallery toolbar: title and location under a toolbar. */
public abstract class HotelSummaryToolbarBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.ralnotec.sdk.views.NuTextView subtitleText;
    public final com.ralnotec.sdk.views.NuTextView titleText;

    protected HotelSummaryToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.ralnotec.sdk.views.NuTextView subtitleText, com.ralnotec.sdk.views.NuTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
