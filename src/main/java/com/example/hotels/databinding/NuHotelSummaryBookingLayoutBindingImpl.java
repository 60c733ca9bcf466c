/*
 * Binds the stay summary layout by finding twelve views by id, plus the root, and passing them in
 * slot order to BookingLayoutBinding's constructor. No variable is declared and no field is
 * watched, so this binding writes nothing into those views. After construction its only binding
 * pass clears the dirty flag.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_hotel_summary_booking_layout: the stay's dates, nights, rooms and guests with their edit area. */
public class NuHotelSummaryBookingLayoutBindingImpl extends BookingLayoutBinding {
    /**
     * Id-to-slot table read by mapBindings. Slots 1 to 12 follow the order the super call casts
     * them, so ll_summary_edit lands in bindings[1] and tv_summary_guest_label in bindings[12].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_summary_edit, 1);
        sViewsWithIds.put(R.id.ll_summary_check_in, 2);
        sViewsWithIds.put(R.id.tv_summary_check_in, 3);
        sViewsWithIds.put(R.id.ll_summary_check_out, 4);
        sViewsWithIds.put(R.id.tv_summary_check_out, 5);
        sViewsWithIds.put(R.id.tv_summary_nights, 6);
        sViewsWithIds.put(R.id.ll_summary_room_guest, 7);
        sViewsWithIds.put(R.id.ll_summary_room_guest_info, 8);
        sViewsWithIds.put(R.id.tv_summary_room_count, 9);
        sViewsWithIds.put(R.id.tv_summary_room_label, 10);
        sViewsWithIds.put(R.id.tv_summary_guest_count, 11);
        sViewsWithIds.put(R.id.tv_summary_guest_label, 12);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public NuHotelSummaryBookingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private NuHotelSummaryBookingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is not handed to the base. The argument order and each cast must match
        // BookingLayoutBinding's constructor and the real view type in that slot, or the cast here
        // throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (com.ralnotec.sdk.views.NuTextView) bindings[3], (View) bindings[4], (com.ralnotec.sdk.views.NuTextView) bindings[5], (com.ralnotec.sdk.views.NuTextView) bindings[6], (View) bindings[7], (View) bindings[8], (com.ralnotec.sdk.views.NuTextView) bindings[9], (com.ralnotec.sdk.views.NuTextView) bindings[10], (com.ralnotec.sdk.views.NuTextView) bindings[11], (com.ralnotec.sdk.views.NuTextView) bindings[12]);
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
