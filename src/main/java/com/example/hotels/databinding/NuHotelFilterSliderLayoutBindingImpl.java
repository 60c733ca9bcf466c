/*
 * Binds the title above a range filter's bar from a String set as sliderTitle. setVariable stores
 * it in listTitle, marks bit 0x1 and requests a rebind. invalidateAll marks 0x2, and the bind
 * writes the title when either bit is set.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;

/** Binding of nu_hotel_filter_slider_layout: a range filter's title above its range bar. */
public class NuHotelFilterSliderLayoutBindingImpl extends ListTitleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title is slot 1, and the root is slot 0.
        sViewsWithIds.put(R.id.tv_filter_slider_title, 1);
    }

    private long mDirtyFlags = -1L;

    public NuHotelFilterSliderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NuHotelFilterSliderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.ralnotec.sdk.views.NuTextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.sliderTitle != variableId) return false;
        // A value that is not a String fails this cast with a ClassCastException; null is stored.
        listTitle = (String) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything dirty and sits beside the variable's bit 0x1 under the mask
            // 0x3.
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
            // The flags are snapshotted and cleared under the lock, so a title set mid-pass is
            // bound in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x1 after setVariable, or 0x2 after invalidateAll, both pass the 0x3
        // test and write the title.
        if ((dirtyFlags & 0x3L) != 0) titleView.setText(listTitle);
    }
}
