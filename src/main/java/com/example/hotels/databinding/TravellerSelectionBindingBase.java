/*
 * Typed references to a traveller selection overlay: its root layout, a Conductor container for
 * controller views and an outside area. All three are marked @Nullable, so callers must null-check
 * each one before use.
 */
package com.example.hotels.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TravellerSelectionBindingBase extends ViewDataBinding {

    @Nullable
    public final android.view.View travellerSelectionOutside;
    /**
     * Conductor places controller views inside this frame and runs their change handlers there.
     */
    @Nullable
    public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout travellerSelectionContainer;
    @Nullable
    public final android.widget.RelativeLayout travellerSelectionRoot;

    /**
     * The parameter order (root, container, outside) is the reverse of the field declaration
     * order, so subclasses must follow the parameter list, not the fields.
     */
    protected TravellerSelectionBindingBase(Object bindingComponent, android.view.View root, int localFieldCount, android.widget.RelativeLayout travellerSelectionRoot, com.bluelinelabs.conductor.ChangeHandlerFrameLayout travellerSelectionContainer, android.view.View travellerSelectionOutside) {
        super(bindingComponent, root, localFieldCount);
        this.travellerSelectionRoot = travellerSelectionRoot;
        this.travellerSelectionContainer = travellerSelectionContainer;
        this.travellerSelectionOutside = travellerSelectionOutside;
    }

}
