/*
 * Holds the seven views of the sort and filter bar as final public fields: the sort and filter
 * layouts with their texts and icons, plus a divider layout. Subclasses pass the views and the
 * local field count in, and the count goes straight to ViewDataBinding. Nothing is bound here.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the listing's sort and filter bar. */
public abstract class SortFilterBinding extends ViewDataBinding {
    public final android.widget.ImageView filterTick;
    public final android.widget.ImageView sortIcon;
    public final android.widget.RelativeLayout dividerLayout;
    public final android.widget.RelativeLayout filterLayout;
    public final android.widget.RelativeLayout sortLayout;
    public final com.ralnotec.sdk.views.NuTextView filterText;
    public final com.ralnotec.sdk.views.NuTextView sortText;

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass the views in
     * this parameter order.
     */
    protected SortFilterBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView filterTick, android.widget.ImageView sortIcon, android.widget.RelativeLayout dividerLayout, android.widget.RelativeLayout filterLayout, android.widget.RelativeLayout sortLayout, com.ralnotec.sdk.views.NuTextView filterText, com.ralnotec.sdk.views.NuTextView sortText) {
        super(bindingComponent, root, localFieldCount);
        this.filterTick = filterTick;
        this.sortIcon = sortIcon;
        this.dividerLayout = dividerLayout;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.filterText = filterText;
        this.sortText = sortText;
    }
}
