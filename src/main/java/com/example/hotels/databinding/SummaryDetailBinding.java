package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the cart review's hotel summary. */
public abstract class SummaryDetailBinding extends ViewDataBinding {

    protected SummaryDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
