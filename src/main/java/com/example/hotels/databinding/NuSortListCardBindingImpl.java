/*
 * Binds one sort option card: an icon in slot 1 and a radio button in slot 2, filled from a
 * HotelSortingOption variable. setVariable stores the option and sets bit 0x1, and invalidateAll
 * sets bit 0x2. Either bit makes executeBindings write the option's name as the button text and
 * pass its icon URL to HotelSortController.bindUrlWithImageView.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.torverio.hotels.proto.v1.message.HotelSortingOption;

/** Binding of nu_sort_list_card: a sort option's icon and name. */
public class NuSortListCardBindingImpl extends BaseSortingOptionBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_sort_option, 1);
        sViewsWithIds.put(R.id.rb_sort_option, 2);
    }

    private long mDirtyFlags = -1L;

    public NuSortListCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NuSortListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.RadioButton) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false without touching state, so the caller learns the variable was
        // not taken.
        if (BindingVariables.sortingOption != variableId) return false;
        mSortingOption = (HotelSortingOption) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Copying and clearing the flags together under the lock means an option set during
            // this pass sets a bit again and schedules a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both the variable bit and the invalidate bit. Right after construction,
        // dirtyFlags is 0x2 and there is no option yet, so the null check skips both writes and
        // the views keep their layout content.
        if ((dirtyFlags & 0x3L) != 0 && mSortingOption != null) {
            radioButton.setText(mSortingOption.getName());
            HotelSortController.bindUrlWithImageView(selectedIcon, mSortingOption.getIconUrl());
        }
    }
}
