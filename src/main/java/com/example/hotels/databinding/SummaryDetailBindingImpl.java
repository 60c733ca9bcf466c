/*
 * Binds the cart review toolbar: the root Toolbar in slot 0 and the coupons view in slot 1, handed
 * to SummaryDetailBinding. There are no variables or watched fields. After the constructor's
 * invalidateAll, the single pass only clears the dirty flag, and hasPendingBindings then returns
 * false.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_toolbar_cart_review: the cart review's toolbar with its coupons button. */
public class SummaryDetailBindingImpl extends SummaryDetailBinding {
    /**
     * Two slots are mapped: the root at 0 and the coupons view at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_cart_coupons, 1);
    }

    private long mDirtyFlags = -1L;

    public SummaryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SummaryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to Toolbar, so the layout's root view must be a Toolbar.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[0], (View) bindings[1]);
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
            mDirtyFlags = 0;
        }
    }
}
