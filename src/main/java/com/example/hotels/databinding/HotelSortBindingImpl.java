/*
 * Binds the sort box's option list to the sort controller's list observable. Setting the
 * controller, invalidating, or a modelList change on the observable each sets a dirty bit.
 * executeBindings then re-reads the observable from the controller, re-registers it as observed
 * field 0, and hands its adapter and model list to HotelSortController.bindSortOptions.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.hotels.databinding.observable.BaseHotelListObservable;

/** Binding of nu_controller_hotel_sort: the sort box, its options bound from the controller's list observable. */
public class HotelSortBindingImpl extends HotelSortBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_sort_header, 1);
        sViewsWithIds.put(R.id.tv_sort_title, 2);
        sViewsWithIds.put(R.id.iv_sort_close, 3);
        sViewsWithIds.put(R.id.v_sort_divider, 4);
        sViewsWithIds.put(R.id.rv_sort_options, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.ll_sort_error, 7);
        sViewsWithIds.put(R.id.errorView, 8);
    }

    private long mDirtyFlags = -1L;

    public HotelSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight views with ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HotelSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the list observable registered in executeBindings; arguments go in
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[7], (com.ralnotec.sdk.base.views.ErrorView) bindings[8],
                (android.widget.ImageView) bindings[3], (android.widget.RelativeLayout) bindings[1], (android.widget.ProgressBar) bindings[6],
                (View) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.ralnotec.sdk.views.NuTextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false, leaving the state untouched.
        if (BindingVariables.sortController != variableId) return false;
        sortController = (HotelSortController) variable;
        synchronized (this) {
            // Bit 0x2 marks the controller as changed; OR keeps any bits already pending.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means rebind everything; the plain assignment replaces other pending bits,
            // and executeBindings rebinds as a whole for any of them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // field 0: the controller's list observable; its model list changing rebinds the options
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BindingVariables.modelList) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Only a modelList change on field 0 schedules a rebind; other property changes on the
            // observable return false and are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask covers bits 0x1, 0x2 and 0x4, so any pending cause runs the full rebind; for
        // example, setting the controller leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            BaseHotelListObservable<com.torverio.hotels.proto.v1.message.HotelSortingOption, com.ralnotec.hotels.adapter.HotelSortRecyclerViewAdapter> options =
                    sortController == null ? null : sortController.getSortListObservable();
            // Moves the listener onto the current observable, or drops it when the controller or
            // its observable is null, so later modelList changes keep reaching onFieldChange.
            updateRegistration(0, options);
            HotelSortController.bindSortOptions(sortRecyclerView, options == null ? null : options.getAdapter(),
                    options == null ? null : options.getModelList());
        }
    }
}
