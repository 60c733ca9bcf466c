/*
 * Connects nu_controller_booking_details to its views and its five included layouts; the layout
 * has no variables, so binding here only means running the included layouts' bindings. The
 * constructor maps the layout into 19 slots and passes them to the base class in its parameter
 * order. It then makes each include a child of this binding and schedules the first bind. Each
 * bind clears the single dirty bit and runs the five children's pending bindings in turn. The
 * methods read and write mDirtyFlags only while holding the binding's monitor.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_controller_booking_details: a booking's hotel, stay, room, guest and partner, with its call, direction and hotel buttons. */
public class NuControllerBookingDetailsBindingImpl extends NuControllerBookingDetailsBinding {
    /**
     * Sized to the 19 slots that mapBindings fills; setIncludes below says which of those slots
     * hold included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Maps each view id to its slot in the bindings array; slots 7 to 18 are views found by id,
     * and the constructor's casts depend on these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.errorView, 7);
        sViewsWithIds.put(R.id.tv_booking_address, 8);
        sViewsWithIds.put(R.id.tv_booking_guest_name, 9);
        sViewsWithIds.put(R.id.tv_booking_guest_email, 10);
        sViewsWithIds.put(R.id.tv_booking_guest_mobile_label, 11);
        sViewsWithIds.put(R.id.tv_booking_guest_mobile, 12);
        sViewsWithIds.put(R.id.btn_booking_call, 13);
        sViewsWithIds.put(R.id.btn_booking_direction, 14);
        sViewsWithIds.put(R.id.btn_booking_view_hotel, 15);
        sViewsWithIds.put(R.id.rl_booking_amenity_list, 16);
        sViewsWithIds.put(R.id.view_booking_amenity_outside, 17);
        sViewsWithIds.put(R.id.fl_booking_amenity_list, 18);
        // The five includes sit under the root (slot 0) and fill slots 1 to 5, in the same order
        // as their names and layout ids; moving one means changing its cast and its
        // setContainedBinding call to match.
        sIncludes.setIncludes(0, new String[] {"nu_cancel_policy_toolbar", "nu_layout_booking_hotel_info", "nu_layout_check_in_out", "nu_layout_booking_room_details", "nu_layout_booking_partner"}, new int[] {1, 2, 3, 4, 5}, new int[] {R.layout.nu_cancel_policy_toolbar, R.layout.nu_layout_booking_hotel_info, R.layout.nu_layout_check_in_out, R.layout.nu_layout_booking_room_details, R.layout.nu_layout_booking_partner});
    }

    /**
     * -1L sets every bit, so the binding counts as pending from creation; invalidateAll in the
     * constructor then narrows this to the one bit the layout uses.
     */
    private long mDirtyFlags = -1L;

    public NuControllerBookingDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private NuControllerBookingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the base constructor's parameters; the local field count
        // is 0 because nothing observable is watched.
        super(bindingComponent, root, 0, (CancellationPolicyToolbarBinding) bindings[1], (com.ralnotec.sdk.base.views.ErrorView) bindings[7], (BookingHotelInfoBinding) bindings[2], (CheckInOutBindingBase) bindings[3], (BookingRoomDetailsBinding) bindings[4], (BookingPartnerBinding) bindings[5], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[18]);
        // Making each include a child of this binding is what lets executeBindingsOn in
        // executeBindings drive it.
        setContainedBinding((ViewDataBinding) bindings[1]);
        setContainedBinding((ViewDataBinding) bindings[2]);
        setContainedBinding((ViewDataBinding) bindings[3]);
        setContainedBinding((ViewDataBinding) bindings[4]);
        setContainedBinding((ViewDataBinding) bindings[5]);
        // mapBindings reads the root's layout tag; clearing it and calling setRootTag leaves the
        // root pointing at this binding instead.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which also binds the five includes.
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and any non-zero value means a rebind is due.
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
            // The flag is cleared before the children run, so a rebind asked for during this pass
            // stays pending for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(hotelDetailLayout);
        executeBindingsOn(checkInOutLayout);
        executeBindingsOn(roomDetailsLayout);
        executeBindingsOn(partnerLayout);
    }
}
