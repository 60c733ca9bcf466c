/*
 * Abstract base binding for a toolbar layout that forwards setup to ViewDataBinding and exposes
 * the AndroidX Toolbar as a final field, set once by the subclass constructor.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

/**
 * Toolbar Layout Binding
 */
@SuppressWarnings({"unchecked"})
public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                             Toolbar toolbar, NuTextView toolbarTitle) {

        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
    }
}
