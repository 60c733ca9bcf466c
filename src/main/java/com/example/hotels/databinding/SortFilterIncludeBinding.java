package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the listing's sort and filter include. */
public abstract class SortFilterIncludeBinding extends ViewDataBinding {

    protected SortFilterIncludeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
