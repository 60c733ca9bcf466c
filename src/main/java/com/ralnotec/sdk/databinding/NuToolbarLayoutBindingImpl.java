/*
 * Concrete binding for nu_toolbar_layout. It locates the root AppBarLayout and the toolbar, passes
 * the toolbar to the parent and keeps the root in a private field. No variables or observable
 * fields exist, so the dirty flag is the only state. Construction sets that flag through
 * invalidateAll, executeBindings clears it and hasPendingBindings reads it.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralnotec.sdk.R;

public class NuToolbarLayoutBindingImpl extends NuToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Only the toolbar is looked up by id; slot 0 holds the root AppBarLayout.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.toolbar, 1);
    }

    private long dirtyFlags;
    @NonNull
    private final AppBarLayout appBarLayout;

    public NuToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }

    private NuToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
        );
        this.dirtyFlags = -1L;
        // The root is kept here because the parent class exposes only the toolbar.
        appBarLayout = (AppBarLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; requestRebind then arranges for executeBindings
            // to run.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only marks the binding clean; no view is updated.
            this.dirtyFlags = 0;
        }
    }
}
