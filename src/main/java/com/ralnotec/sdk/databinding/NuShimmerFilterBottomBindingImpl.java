/*
 * Concrete binding for nu_shimmer_filter_bottom. It locates five views by id and hands them to the
 * abstract parent. A single dirty flag drives the ViewDataBinding rebind cycle: construction calls
 * invalidateAll, which sets the flag and requests a rebind; executeBindings resets it to zero;
 * hasPendingBindings reports whether that has happened yet. No variables or observable fields are
 * bound, so a rebind changes no view.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.shimmer.ShimmerLayout;

public class NuShimmerFilterBottomBindingImpl extends NuShimmerFilterBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is not listed here and
        // holds the ShimmerLayout used as filterShimmerView.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rl_sort, 1);
        viewIdToIndex.put(R.id.sort_anim, 2);
        viewIdToIndex.put(R.id.rl_filter, 3);
        viewIdToIndex.put(R.id.filter_anim, 4);
    }

    private long dirtyFlags;

    public NuShimmerFilterBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private NuShimmerFilterBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow viewIdToIndex: 4 is filter_anim, 0 the shimmer view, 3 rl_filter, 1
        // rl_sort, 2 sort_anim; a mismatch would cast the wrong view or fail.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ShimmerLayout) bindings[0]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (View) bindings[2]
        );
        this.dirtyFlags = -1L;
        // Clears the shimmer view's tag before setRootTag records this binding on root.
        filterShimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit used; any nonzero value counts as a pending rebind.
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
        // Accepts every variable id and stores nothing, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observed field exists and no change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a rebind only marks the binding clean, which makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
