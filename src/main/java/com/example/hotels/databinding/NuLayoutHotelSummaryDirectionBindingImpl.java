/*
 * Binds the direction section by mapping an address text, a direction button held as a plain View
 * and a landmark RecyclerView into slots 1 to 3, then handing them to HotelDirectionBinding.
 * Nothing is bound from data. The one pass clears the dirty flag the constructor set, and
 * setVariable refuses every id.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_layout_hotel_summary_direction: the hotel's address, nearby landmarks and the direction button. */
public class NuLayoutHotelSummaryDirectionBindingImpl extends HotelDirectionBinding {
    /**
     * Slot 0 is the root, so mapBindings is asked for four slots for three ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_summary_address, 1);
        sViewsWithIds.put(R.id.btn_summary_direction, 2);
        sViewsWithIds.put(R.id.rv_summary_landmarks, 3);
    }

    private long mDirtyFlags = -1L;

    public NuLayoutHotelSummaryDirectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NuLayoutHotelSummaryDirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is cast only to View, so the base class receives the button without a button
        // type.
        super(bindingComponent, root, 0, (com.ralnotec.sdk.views.NuTextView) bindings[1], (View) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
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
