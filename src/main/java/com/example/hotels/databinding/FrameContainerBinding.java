/*
 * Abstract base binding that exposes a Conductor ChangeHandlerFrameLayout and a RelativeLayout. A
 * subclass constructor passes both views in, and they stay fixed for the binding's life as final
 * fields.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

/**
 * Layout for Frame Container
 */
@SuppressWarnings({"unchecked"})
public abstract class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final ChangeHandlerFrameLayout filterContainer;

    @NonNull
    public final RelativeLayout filterLayout;

    protected FrameContainerBinding(Object bindingComponent, View root, int localFieldCount,
                                    ChangeHandlerFrameLayout filterContainer, RelativeLayout filterLayout) {

        // The local field count is forwarded unchanged so the base class can size its observer
        // slots.
        super(bindingComponent, root, localFieldCount);

        this.filterContainer = filterContainer;
        this.filterLayout = filterLayout;
    }
}
