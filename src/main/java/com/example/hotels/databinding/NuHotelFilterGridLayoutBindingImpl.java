/*
 * Binds the title of a grid filter section from a String set as gridFilterTitle; the item
 * RecyclerView is passed to the base class and is not bound here. setVariable stores the string in
 * mFilterValue, marks bit 0x1 and requests a rebind. invalidateAll marks 0x2, and the bind writes
 * the title when either bit is set.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;

/** Binding of nu_hotel_filter_grid_layout: a grid filter section: its title and its items. */
public class NuHotelFilterGridLayoutBindingImpl extends FilterGridBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_filter_grid_title, 1);
        sViewsWithIds.put(R.id.rv_filter_grid_items, 2);
    }

    /**
     * The title view is kept here because the base constructor only receives the RecyclerView.
     */
    private final com.ralnotec.sdk.views.NuTextView mTitle;
    private long mDirtyFlags = -1L;

    public NuHotelFilterGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the title at 1 and the grid list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NuHotelFilterGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        mTitle = (com.ralnotec.sdk.views.NuTextView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.gridFilterTitle != variableId) return false;
        // A value that is not a String fails this cast with a ClassCastException; null is accepted
        // and stored.
        mFilterValue = (String) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; together with 0x1 it forms the 0x3 mask used in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a title set during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 = 0x1, so the title is
        // written; with flags at 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) mTitle.setText(mFilterValue);
    }
}
