/*
 * Abstract base binding that exposes a Conductor ChangeHandlerFrameLayout, a RelativeLayout and a
 * plain View. Each is received from a subclass constructor and kept in a final field.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

/**
 * Layout Frame Container with View
 */
@SuppressWarnings({"unchecked"})
public abstract class FrameContainerWithViewBinding extends ViewDataBinding {

    @NonNull
    public final ChangeHandlerFrameLayout sortContainer;

    @NonNull
    public final View outsideView;

    @NonNull
    public final RelativeLayout sortLayout;

    // Parameters come in the order container, layout, outside view, which differs from the field
    // order; assignments go by name, so a subclass must pass arguments in this parameter order.
    protected FrameContainerWithViewBinding(Object bindingComponent, View root, int localFieldCount,
                                            ChangeHandlerFrameLayout sortContainer,
                                            RelativeLayout sortLayout, View outsideView) {

        super(bindingComponent, root, localFieldCount);

        this.sortContainer = sortContainer;
        this.outsideView = outsideView;
        this.sortLayout = sortLayout;
    }
}
