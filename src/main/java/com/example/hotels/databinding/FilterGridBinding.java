/*
 * Keeps a final reference to the filter's value grid and exposes mFilterValue through a getter;
 * subclasses own that field.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_hotel_filter_grid_layout: a filter's title over its grid of values. */
public abstract class FilterGridBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected String mFilterValue;

    protected FilterGridBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the value a subclass stored, or null until one is stored.
     */
    public String getFilterValue() { return mFilterValue; }
}
