/*
 * Exposes a hotel row's image, travel date, hotel name and guest detail views as public final
 * fields. A concrete binding locates the views and passes them to the protected constructor, which
 * hands the root and local field count to ViewDataBinding. The parameter order here fixes which
 * located view lands in which field.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHotelRowBinding extends ViewDataBinding {
    public final com.ralnotec.hotels.util.viewutil.RoundRectCornerImageView hotelImageView;
    public final com.ralnotec.sdk.views.NuTextView travelDateView;
    public final com.ralnotec.sdk.views.NuTextView hotelNameView;
    public final com.ralnotec.sdk.views.NuTextView guestDetailView;

    protected BaseHotelRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnotec.hotels.util.viewutil.RoundRectCornerImageView hotelImageView
        , com.ralnotec.sdk.views.NuTextView travelDateView
        , com.ralnotec.sdk.views.NuTextView hotelNameView
        , com.ralnotec.sdk.views.NuTextView guestDetailView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotelImageView = hotelImageView;
        this.travelDateView = travelDateView;
        this.hotelNameView = hotelNameView;
        this.guestDetailView = guestDetailView;
    }
}
