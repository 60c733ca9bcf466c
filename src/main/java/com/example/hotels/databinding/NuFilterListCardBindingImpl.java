/*
 * Binds one choice of a list filter: a HotelListItemFilterModel set through setVariable supplies
 * the checkbox's text and its checked state. Setting the item marks bit 0x1 and requests a rebind,
 * invalidateAll marks 0x2, and the bind acts when either bit is set. Nothing is observed, so later
 * changes inside the item show only after it is set again or the binding is invalidated.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelListItemFilterModel;

/** Binding of nu_filter_list_card: one choice of a list filter, its text and whether it is chosen. */
public class NuFilterListCardBindingImpl extends FilterListCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_filter_list_icon, 1);
        sViewsWithIds.put(R.id.cb_filter_list_item, 2);
    }

    /**
     * The item last passed to setVariable; null until then.
     */
    private HotelListItemFilterModel mItem;
    private long mDirtyFlags = -1L;

    public NuFilterListCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the icon at 1 and the checkbox at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NuFilterListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkbox comes first in the base constructor even though its slot is 2.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[2], (android.widget.ImageView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only listFilterItem is accepted; a value of another type fails the cast below with a
        // ClassCastException.
        if (BindingVariables.listFilterItem != variableId) return false;
        mItem = (HotelListItemFilterModel) variable;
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
            // The flags are copied and cleared in one locked step, so bits set during the pass
            // stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text is
        // written; a null item, or one without filter data, writes nothing and leaves the checkbox
        // as it was.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null && mItem.getHotelListItemFilterData() != null) {
            checkBox.setText(mItem.getHotelListItemFilterData().getDescText());
            // setChecked fires the checkbox's change listener only when the value differs from its
            // current state.
            checkBox.setChecked(mItem.getHotelListItemFilterData().getIsSelected());
        }
    }
}
