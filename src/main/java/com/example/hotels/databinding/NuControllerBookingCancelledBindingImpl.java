/*
 * Binds the cancellation confirmation screen from the cancel toolbar, its one include, and eight
 * views found by id. They cover the booking and order ids, partner logo, cancel and refund summary
 * lists, done button, progress and error views. Without variables or observed fields, each rebind
 * clears the flag and then runs the toolbar include's pending bindings.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_controller_booking_cancelled: the cancelled booking, its charges and refund, and the done button. */
public class NuControllerBookingCancelledBindingImpl extends BookingCancelledBinding {
    /**
     * Ten slots: the root, one include and eight views with ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_bookingid, 2);
        sViewsWithIds.put(R.id.tv_orderId, 3);
        sViewsWithIds.put(R.id.iv_partner, 4);
        sViewsWithIds.put(R.id.rv_booking_cancel_summary, 5);
        sViewsWithIds.put(R.id.rv_booking_refund_summary, 6);
        sViewsWithIds.put(R.id.btn_cancel_done, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
        sViewsWithIds.put(R.id.errorView, 9);
        // The toolbar include sits under the root and takes slot 1, so the views with ids begin at
        // 2.
        sIncludes.setIncludes(0, new String[] {"nu_cancel_policy_toolbar"}, new int[] {1}, new int[] {R.layout.nu_cancel_policy_toolbar});
    }

    private long mDirtyFlags = -1L;

    public NuControllerBookingCancelledBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NuControllerBookingCancelledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in slot order, from the include in slot 1 to the error view in slot 9.
        super(bindingComponent, root, 0, (CancellationPolicyToolbarBinding) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (View) bindings[7], (View) bindings[8], (com.ralnotec.sdk.base.views.ErrorView) bindings[9]);
        // Ties the toolbar binding to this one as its parent.
        setContainedBinding((ViewDataBinding) bindings[1]);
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
        // The included toolbar is rebound only by this call, which runs after the flag is cleared,
        // so an invalidation during it stays pending.
        executeBindingsOn(cancelToolbarBinding);
    }
}
