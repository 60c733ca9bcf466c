/*
 * Binds the cancel-policy toolbar layout, whose root view is itself the Toolbar, plus a back
 * button and a progress bar found by id. No variables or observed fields exist, so a rebind only
 * clears the dirty flag.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_cancel_policy_toolbar: a toolbar with its back button and page-load progress. */
public class NuCancelPolicyToolbarBindingImpl extends CancellationPolicyToolbarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_policy_back, 1);
        sViewsWithIds.put(R.id.pb_policy, 2);
    }

    private long mDirtyFlags = -1L;

    public NuCancelPolicyToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NuCancelPolicyToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to Toolbar, so the layout's root must be a Toolbar or this cast
        // fails at run time.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[0], (View) bindings[1], (android.widget.ProgressBar) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
