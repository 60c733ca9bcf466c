/*
 * Binds the cancelled-booking summary layout to a BookingCancelledSummaryController, and the
 * controller's toolbar title is the only value it pushes into views. Construction maps the
 * inflated view tree into a 20-slot array, passes the slots to the base constructor and attaches
 * the toolbar and hotel card as contained bindings. Setting the controller marks a dirty bit and
 * schedules a rebind. executeBindings then snapshots and clears the dirty flags, copies the title
 * when needed and finally runs the two nested bindings. Every flag read and write happens in a
 * block synchronized on the binding itself.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

public class CancelledSummaryBinding extends CancelledSummaryBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes the toolbar layout into slot 3, and slot 1 (the summary
        // container) includes the hotel card layout into slot 4; the 20 here matches the slot
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"nu_toolbar_hotel_booking_cancel"}, new int[] {3},
                new int[] {R.layout.nu_toolbar_hotel_booking_cancel});
        sIncludes.setIncludes(1, new String[] {"nu_cancel_booking_hotel_card"}, new int[] {4},
                new int[] {R.layout.nu_cancel_booking_hotel_card});
        // Maps each view id to the slot its view lands in; slots 0, 1, 3 and 4 are filled from
        // tags and includes instead of from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noContentView, 2);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.rl_booking_id_view, 6);
        sViewsWithIds.put(R.id.tv_booking_label, 7);
        sViewsWithIds.put(R.id.tv_bookingid, 8);
        sViewsWithIds.put(R.id.rl_sold_by, 9);
        sViewsWithIds.put(R.id.tv_sold_by, 10);
        sViewsWithIds.put(R.id.iv_partner, 11);
        sViewsWithIds.put(R.id.tv_orderId_label, 12);
        sViewsWithIds.put(R.id.tv_orderId, 13);
        sViewsWithIds.put(R.id.tv_payment_summary, 14);
        sViewsWithIds.put(R.id.rv_booking_cancel_summary, 15);
        sViewsWithIds.put(R.id.refundSummaryTitle, 16);
        sViewsWithIds.put(R.id.rv_booking_refund_summary, 17);
        sViewsWithIds.put(R.id.loadingView, 18);
        sViewsWithIds.put(R.id.errorView, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout summaryContainer;
    // State
    private long mDirtyFlags = -1L;

    public CancelledSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the root view and returns the view for each slot, so the private
        // constructor can cast them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CancelledSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (com.ralnotec.sdk.base.views.ErrorView) bindings[19]
                , (android.widget.ImageView) bindings[11]
                , (BaseHotelRowBinding) bindings[4]
                , (android.widget.ProgressBar) bindings[18]
                , (android.view.View) bindings[2]
                , (com.ralnotec.sdk.views.NuTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.ScrollView) bindings[5]
                , (AbstractToolbarTitleBinding) bindings[3]
                , (com.ralnotec.sdk.views.NuTextView) bindings[7]
                , (com.ralnotec.sdk.views.NuTextView) bindings[8]
                , (com.ralnotec.sdk.views.NuTextView) bindings[13]
                , (com.ralnotec.sdk.views.NuTextView) bindings[12]
                , (com.ralnotec.sdk.views.NuTextView) bindings[14]
                , (com.ralnotec.sdk.views.NuTextView) bindings[10]
        );
        // Links the nested binding to this one, so a rebind that the nested binding requests is
        // routed through this binding.
        this.setContainedBinding(this.hotelCardBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryContainer = (android.widget.LinearLayout) bindings[1];
        this.summaryContainer.setTag(null);
        this.setContainedBinding(this.cancelToolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cancelToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (hotelCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the invalidate bit, which the 0xc mask in executeBindings includes, so
                // the title is re-read. The nested bindings are invalidated too, so their content
                // rebinds in the same pass.
                mDirtyFlags = 0x8L;
        }
        cancelToolbarBinding.invalidateAll();
        hotelCardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cancelToolbarBinding.setLifecycleOwner(lifecycleOwner);
        hotelCardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCancelToolbarBindingToolbarTitle(fieldId);
            case 1 :
                return onChangeSummaryController(fieldId);
        }
        return false;
    }
    private boolean onChangeCancelToolbarBindingToolbarTitle(int fieldId) {
        // Reacts only to the all-properties notification; a change reported under any single
        // property id returns false and sets no bit.
        if (fieldId == com.example.hotels.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryController(int fieldId) {
        if (fieldId == com.example.hotels.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
            if (com.example.hotels.BindingVariables.summaryController == variableId) {
                setSummaryController((com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSummaryController(@Nullable com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController SummaryController) {
        this.mSummaryController = SummaryController;
        synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(com.example.hotels.BindingVariables.summaryController);
            // Schedules executeBindings instead of running it at once, so several setter calls
            // made together lead to one binding pass.
            super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a flag that another thread sets during
        // this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // summaryController.toolbarTitle
        java.lang.String summaryControllerToolbarTitle = null;
        // summaryController
        com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController summaryController = mSummaryController;

        // 0xc covers a new controller (0x4) and full invalidation (0x8). A null controller leaves
        // the title null, and that null is still passed to the toolbar.
        if ((dirtyFlags & 0xcL) != 0) {
                if (summaryController != null) {
                    // read summaryController.toolbarTitle
                    summaryControllerToolbarTitle = summaryController.getToolbarTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            this.cancelToolbarBinding.setTitle(summaryControllerToolbarTitle);
        }
        // The nested bindings run after this binding's values are set, so the toolbar title set
        // above is applied in the same pass.
        executeBindingsOn(cancelToolbarBinding);
        executeBindingsOn(hotelCardBinding);
    }
}
