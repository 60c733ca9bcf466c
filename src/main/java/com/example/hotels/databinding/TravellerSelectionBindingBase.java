package com.example.hotels.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TravellerSelectionBindingBase extends ViewDataBinding {

    @Nullable
    public final android.view.View closeButton;
    @Nullable
    public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout contentFrame;
    @Nullable
    public final android.widget.RelativeLayout rootLayout;

    /**
     * The parameter order (rootLayout, contentFrame, closeButton) differs from the field order, so
     * callers must follow the parameters.
     */
    protected TravellerSelectionBindingBase(Object bindingComponent, android.view.View root, int localFieldCount, android.widget.RelativeLayout rootLayout, com.bluelinelabs.conductor.ChangeHandlerFrameLayout contentFrame, android.view.View closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.closeButton = closeButton;
    }

}
