package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the four views of a hotel row. Subclasses pass them in from the bindings array, and the
 * fields are final after construction.
 */
public abstract class BaseHotelRowBinding extends ViewDataBinding {
    public final com.ralnotec.hotels.util.viewutil.RoundRectCornerImageView hotelImage;
    public final com.ralnotec.sdk.views.NuTextView dateText;
    public final com.ralnotec.sdk.views.NuTextView nameText;
    public final com.ralnotec.sdk.views.NuTextView roomText;

    protected BaseHotelRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnotec.hotels.util.viewutil.RoundRectCornerImageView hotelImage
        , com.ralnotec.sdk.views.NuTextView dateText
        , com.ralnotec.sdk.views.NuTextView nameText
        , com.ralnotec.sdk.views.NuTextView roomText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotelImage = hotelImage;
        this.dateText = dateText;
        this.nameText = nameText;
        this.roomText = roomText;
    }
}
