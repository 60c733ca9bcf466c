/*
 * Connects nu_hotel_filter_box to its RelativeLayout root and the Conductor
 * ChangeHandlerFrameLayout inside it; there is no data to bind. The constructor maps two slots,
 * passes both views to the base class and schedules a bind, which only clears the dirty bit.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.R;

/** Binding of nu_hotel_filter_box: the listing's filter panel and its controller frame. */
public class NuHotelFilterBoxBindingImpl extends FrameContainerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The frame takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.fl_filter_container, 1);
    }

    private long mDirtyFlags = -1L;

    public NuHotelFilterBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NuHotelFilterBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is passed as the RelativeLayout, so if the layout's root is not one, the
        // cast fails.
        super(bindingComponent, root, 0, (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[1], (RelativeLayout) bindings[0]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The layout has no variables, so every id returns false.
     */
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
        // Nothing is copied into views; clearing the bit ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
