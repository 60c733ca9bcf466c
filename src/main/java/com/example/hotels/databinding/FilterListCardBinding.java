/*
 * Keeps final references to a filter value's check box and its icon, set once by a subclass.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_filter_list_card: one filter value with its check box. */
public abstract class FilterListCardBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView filterIcon;

    protected FilterListCardBinding(Object bindingComponent, View root, int localFieldCount, android.widget.CheckBox checkBox, android.widget.ImageView filterIcon) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.filterIcon = filterIcon;
    }
}
