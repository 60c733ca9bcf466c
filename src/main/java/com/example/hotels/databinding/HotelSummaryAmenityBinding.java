/*
 * Binding base for the summary amenity panel, holding its header and close texts, a divider and
 * the amenity RecyclerView, each final and set once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_hotel_summary_amenity: the amenity list with its header and close text. */
public abstract class HotelSummaryAmenityBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.ralnotec.sdk.views.NuTextView closeText;
    public final com.ralnotec.sdk.views.NuTextView headerText;

    /**
     * The order is divider, list, close text, header text; the two text views share a type, so
     * swapping them compiles but swaps their roles.
     */
    protected HotelSummaryAmenityBinding(Object bindingComponent, View root, int localFieldCount, android.view.View divider, androidx.recyclerview.widget.RecyclerView recyclerView, com.ralnotec.sdk.views.NuTextView closeText, com.ralnotec.sdk.views.NuTextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.closeText = closeText;
        this.headerText = headerText;
    }
}
