/*
 * Binds the cancellation hotel card layout to its four views and holds no variables. The public
 * constructor runs mapBindings once, and the private one casts slots 1 to 4 into the base fields.
 * The dirty flags, guarded by this object's lock, just record that a bind is pending;
 * executeBindings clears them, since nothing is computed.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_layout_cancel_hotel_info: the hotel, room and stay of the booking to cancel. */
public class CancelHotelInfoBindingImpl extends CancelHotelInfoBinding {
    /**
     * Ids map to slots 1 to 4, the same slots the private constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_cancel_hotel, 1);
        sViewsWithIds.put(R.id.tv_cancel_hotel_name, 2);
        sViewsWithIds.put(R.id.tv_cancel_room_info, 3);
        sViewsWithIds.put(R.id.tv_cancel_stay_period, 4);
    }

    /**
     * Nonzero while a bind is pending.
     */
    private long mDirtyFlags = -1L;

    public CancelHotelInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CancelHotelInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        // Clears the tag on the root and stores this binding there in its place.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    /**
     * Every variable id is refused, since the layout declares none.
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

    /**
     * No observed fields exist, the count passed up being 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Only resets the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
