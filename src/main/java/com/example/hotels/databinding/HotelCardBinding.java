/*
 * Typed references to the amenity part of a hotel card: a top divider, the layout holding the
 * amenities, the RecyclerView that lists them and the text for more amenities. A subclass passes
 * the views into the protected constructor in parameter order, and each reference is stored once
 * in a final field.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HotelCardBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.widget.LinearLayout amenityLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView amenityRecyclerView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView moreAmenityText;

    protected HotelCardBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View topDivider
        , android.widget.LinearLayout amenityLayout
        , androidx.recyclerview.widget.RecyclerView amenityRecyclerView
        , com.ralnotec.sdk.views.NuTextView moreAmenityText
    ) {
        // The field count passed here sets how many observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.amenityLayout = amenityLayout;
        this.amenityRecyclerView = amenityRecyclerView;
        this.moreAmenityText = moreAmenityText;
    }
}
