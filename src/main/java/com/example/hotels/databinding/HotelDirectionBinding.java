/*
 * Binding base for the summary's direction section, holding the address text, direction button and
 * landmark list; HotelSummaryBindingBase keeps one as its directionLayout include.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_layout_hotel_summary_direction: the hotel's address, landmarks and direction button. */
public abstract class HotelDirectionBinding extends ViewDataBinding {
    public final com.ralnotec.sdk.views.NuTextView addressText;
    public final android.view.View directionButton;
    public final androidx.recyclerview.widget.RecyclerView landmarkRecyclerView;

    /**
     * Views arrive already mapped from the layout; each is assigned once to a final field and
     * never changes.
     */
    protected HotelDirectionBinding(Object bindingComponent, View root, int localFieldCount, com.ralnotec.sdk.views.NuTextView addressText, android.view.View directionButton, androidx.recyclerview.widget.RecyclerView landmarkRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.directionButton = directionButton;
        this.landmarkRecyclerView = landmarkRecyclerView;
    }
}
