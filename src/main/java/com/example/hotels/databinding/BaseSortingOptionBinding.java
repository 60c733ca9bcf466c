/*
 * Holds a sorting option row's selected icon and radio button, each set once in the constructor,
 * plus the option the row shows.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSortingOptionBinding extends ViewDataBinding {
    public final android.widget.ImageView selectedIcon;
    public final android.widget.RadioButton radioButton;
    protected com.torverio.hotels.proto.v1.message.HotelSortingOption mSortingOption;

    protected BaseSortingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView selectedIcon
        , android.widget.RadioButton radioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selectedIcon;
        this.radioButton = radioButton;
    }
    /**
     * Returns the stored option as is; it stays null until a subclass assigns mSortingOption,
     * since nothing here sets it.
     */
    public com.torverio.hotels.proto.v1.message.HotelSortingOption getSortingOption() {
        return mSortingOption;
    }
}
