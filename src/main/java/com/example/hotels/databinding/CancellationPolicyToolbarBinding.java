package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_cancel_policy_toolbar. */
public abstract class CancellationPolicyToolbarBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected CancellationPolicyToolbarBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
