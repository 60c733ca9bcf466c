/*
 * Binds the room details layout, which includes the amenities layout, and has no variables of its
 * own. mapBindings walks the tree with both the id map and the include table, giving a twelve-slot
 * array whose slot 1 holds the amenities binding and slots 2 to 11 the views. The constructor
 * registers the amenities binding as contained, and executeBindings runs its pending bindings in
 * the same pass. Dirty flags under this object's lock only mark whether a bind is pending.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_layout_booking_room_details: the booked room: type, bed, rooms and guests, amenities and cancellation policy. */
public class BookingRoomDetailsBindingImpl extends BookingRoomDetailsBinding {
    /**
     * Sized 12 to match the slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id slots start at 2 because slot 1 is taken by the included amenities layout.
        sViewsWithIds.put(R.id.tv_booking_room_type, 2);
        sViewsWithIds.put(R.id.tv_booking_bed_type, 3);
        sViewsWithIds.put(R.id.tv_booking_room_label, 4);
        sViewsWithIds.put(R.id.tv_booking_room_count, 5);
        sViewsWithIds.put(R.id.tv_booking_guest_label, 6);
        sViewsWithIds.put(R.id.tv_booking_guest_count, 7);
        sViewsWithIds.put(R.id.ll_booking_cancellation, 8);
        sViewsWithIds.put(R.id.tv_booking_cancellation, 9);
        sViewsWithIds.put(R.id.tv_booking_cancellation_sub, 10);
        sViewsWithIds.put(R.id.iv_booking_cancellation_info, 11);
        // Includes found under the view in slot 0 are listed here; the single amenities include
        // gets slot 1 and is inflated from nu_layout_booking_amenities.
        sIncludes.setIncludes(0, new String[] {"nu_layout_booking_amenities"}, new int[] {1}, new int[] {R.layout.nu_layout_booking_amenities});
    }

    private long mDirtyFlags = -1L;

    public BookingRoomDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0, the include in slot 1, and the ten mapped ids in slots 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BookingRoomDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to BookingAmenitiesBinding, not to a view, because mapBindings stores the
        // include's binding there.
        super(bindingComponent, root, 0, (BookingAmenitiesBinding) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (View) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (View) bindings[11]);
        // Makes this binding the container of the amenities binding, so the amenities binding's
        // rebind requests go through this parent.
        setContainedBinding((ViewDataBinding) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which also reaches the amenities binding through
        // executeBindings.
        invalidateAll();
    }

    /**
     * No variables here; any id is refused.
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
     * Observed-field count is 0, so field changes never matter here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now; without it the amenities views would be
        // bound in a separate pass, apart from this one.
        executeBindingsOn(amenitiesLayout);
    }
}
