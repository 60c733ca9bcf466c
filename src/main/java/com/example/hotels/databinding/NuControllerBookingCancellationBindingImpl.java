/*
 * Binds the booking cancellation screen from two included layouts, the cancel toolbar and the
 * hotel info card. It adds ten views found by id for the booking and transaction ids, partner
 * logo, charges list, policy note and link, cancel button, progress and error views. The layout
 * takes no variables and observes nothing, so each rebind clears the flag and then runs the two
 * includes' pending bindings.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_controller_booking_cancellation: the booking to cancel, its charges and policy, and the cancel button. */
public class NuControllerBookingCancellationBindingImpl extends BookingCancellationBinding {
    /**
     * Thirteen slots: the root, two includes and ten views with ids; the size must match the count
     * given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_cancel_hotel_data, 3);
        sViewsWithIds.put(R.id.tv_cancel_booking_id, 4);
        sViewsWithIds.put(R.id.tv_cancel_transaction_id, 5);
        sViewsWithIds.put(R.id.iv_cancel_partner, 6);
        sViewsWithIds.put(R.id.rv_cancel_charges, 7);
        sViewsWithIds.put(R.id.tv_cancel_policy_note, 8);
        sViewsWithIds.put(R.id.tv_cancel_view_policy, 9);
        sViewsWithIds.put(R.id.btn_cancel_booking, 10);
        sViewsWithIds.put(R.id.pb_cancel_booking, 11);
        sViewsWithIds.put(R.id.errorView, 12);
        // Both includes are children of the root (index 0) and take slots 1 and 2, which is why
        // the views with ids start at 3.
        sIncludes.setIncludes(0, new String[] {"nu_cancel_policy_toolbar", "nu_layout_cancel_hotel_info"}, new int[] {1, 2}, new int[] {R.layout.nu_cancel_policy_toolbar, R.layout.nu_layout_cancel_hotel_info});
    }

    private long mDirtyFlags = -1L;

    public NuControllerBookingCancellationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NuControllerBookingCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include bindings are cast from slots 1 and 2 to their binding types; the rest are
        // views in slot order.
        super(bindingComponent, root, 0, (CancellationPolicyToolbarBinding) bindings[1], (CancelHotelInfoBinding) bindings[2], (View) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (com.ralnotec.sdk.base.views.ErrorView) bindings[12]);
        // Marks each include as owned by this binding, so it is treated as a child rather than as
        // a separate top-level binding.
        setContainedBinding((ViewDataBinding) bindings[1]);
        setContainedBinding((ViewDataBinding) bindings[2]);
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
        // The includes rebind only through these calls; the toolbar runs before the hotel info.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(hotelInfoLayout);
    }
}
