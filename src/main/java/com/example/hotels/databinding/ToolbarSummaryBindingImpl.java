/*
 * Exposes the hotel summary toolbar and its name and location text views. Unlike the other layouts
 * here, the root view at index 0 is the Toolbar itself, so there is no separate root layout field.
 * There are no variables or observed fields, so binding only sets and clears one dirty bit.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

public class ToolbarSummaryBindingImpl extends ToolbarSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_hotel_summary_toolbar_name, 1);
        // Name at index 1 and location at index 2; the constructor passes location first.
        sViewsWithIds.put(R.id.tv_hotel_summary_toolbar_location, 2);
    }

    public ToolbarSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the toolbar root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to Toolbar, so the layout's root must be a Toolbar or this cast
        // throws ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
        );
        // The toolbar is also the root, so clearing its tag stands in for clearing a root layout's
        // tag.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag; it marks the binding as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated; the bind only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
