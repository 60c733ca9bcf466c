/*
 * Maps the gallery layout's one RecyclerView with an id and keeps the dirty-flag bookkeeping; with
 * no variables or observed fields, a rebind only clears the flag.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.R;

/** Binding of nu_controller_hotel_gallery: one tab's grid of photos. */
public class HotelGalleryBindingImpl extends HotelGalleryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView takes slot 1; slot 0 is the root, hence the count of two below.
        sViewsWithIds.put(R.id.rv_hotel_gallery, 1);
    }

    private long mDirtyFlags = -1L;

    public HotelGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No includes, so the include table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HotelGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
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
            // Nothing is bound, so clearing the flag is the whole rebind, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
}
