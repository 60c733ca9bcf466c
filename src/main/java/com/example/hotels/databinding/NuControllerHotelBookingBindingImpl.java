/*
 * Connects nu_controller_hotel_booking to its content holder, progress view and error view; it has
 * no included layouts and no data to bind. The constructor maps four slots (the root plus three
 * ids), passes them to the base class and schedules a bind, which only clears the dirty bit.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.R;
import com.ralnotec.sdk.base.views.ErrorView;

/** Binding of nu_controller_hotel_booking: the hotel landing's widget holder, progress and error views. */
public class NuControllerHotelBookingBindingImpl extends HotelControllerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the LinearLayout, slot 2 the progress view and slot 3 the ErrorView, matching
        // the casts in the constructor.
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.rl_hotel_landing_progress, 2);
        sViewsWithIds.put(R.id.errorView, 3);
    }

    private long mDirtyFlags = -1L;

    public NuControllerHotelBookingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids; the includes argument is null because no
        // layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NuControllerHotelBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (View) bindings[2], (ErrorView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A true result tells the caller the variable was accepted even though it is not stored; every
     * other id gets false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The landing sets its controller; no view of this layout binds it.
        return com.example.hotels.BR.landingController == variableId;
    }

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
        // No view takes data, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
