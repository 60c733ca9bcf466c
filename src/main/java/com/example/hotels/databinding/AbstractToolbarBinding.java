/*
 * Base for bindings whose layout exposes one Toolbar; the field is fixed at construction, and
 * everything else passes straight to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of a plain toolbar layout. */
public abstract class AbstractToolbarBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected AbstractToolbarBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
