/*
 * Base for a recent-search row binding that exposes its history icon and keeps the HotelSearch
 * item for subclasses.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecentSearchItemBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView historyIcon;
    /**
     * Filled in by subclasses and null until a search item is set.
     */
    protected com.ralnotec.hotels.model.HotelSearch mHotelSearch;

    protected RecentSearchItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView historyIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.historyIcon = historyIcon;
    }
}
