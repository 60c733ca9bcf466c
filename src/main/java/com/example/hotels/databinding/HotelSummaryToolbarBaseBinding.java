/*
 * Binding base for the gallery screen's toolbar, holding the Toolbar and the hotel name and
 * location texts.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the gallery toolbar: the hotel's name and location under a toolbar. */
public abstract class HotelSummaryToolbarBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.ralnotec.sdk.views.NuTextView hotelLocationText;
    public final com.ralnotec.sdk.views.NuTextView hotelNameText;

    /**
     * Location comes before name in the parameter list; both have the same type, so a subclass
     * swapping them would still compile.
     */
    protected HotelSummaryToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.ralnotec.sdk.views.NuTextView hotelLocationText, com.ralnotec.sdk.views.NuTextView hotelNameText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.hotelLocationText = hotelLocationText;
        this.hotelNameText = hotelNameText;
    }
}
