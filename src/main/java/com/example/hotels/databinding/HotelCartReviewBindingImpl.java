/*
 * Wires the booking review screen's views and six included sub-layouts into one binding and drives
 * their rebinds. The static tables map nine view ids and six includes to slots 1 to 15 of the
 * array mapBindings fills, with the root in slot 0. The constructor casts those slots into the
 * superclass and registers each include as contained. The layout takes no variables and observes
 * nothing, so each rebind only clears the dirty flag and then runs every include's pending
 * bindings in a fixed order.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_controller_hotel_booking_preview: the booking review: hotel and stay, traveller and contact forms, coupon and wallet, total and pay button. */
public class HotelCartReviewBindingImpl extends HotelCartReviewBinding {
    /**
     * Sixteen slots: the root, nine views with ids and six includes; the size must match the count
     * passed to mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_view_price_details, 1);
        sViewsWithIds.put(R.id.fl_coupons_container, 2);
        sViewsWithIds.put(R.id.iv_cart_title, 3);
        sViewsWithIds.put(R.id.iv_cart_partner, 4);
        sViewsWithIds.put(R.id.ll_select_room, 5);
        sViewsWithIds.put(R.id.pb_cart_review, 6);
        sViewsWithIds.put(R.id.tv_cart_total, 7);
        sViewsWithIds.put(R.id.tv_pay_securely, 8);
        sViewsWithIds.put(R.id.fl_wallet_container, 9);
        // The includes sit directly under the root view (index 0) and take slots 10 to 15, paired
        // in order with the layout names and resource ids.
        sIncludes.setIncludes(0, new String[] {"nu_toolbar_cart_review", "nu_layout_booking_preview", "nu_layout_traveller_details", "nu_layout_contact_details", "nu_layout_booking_coupon", "nu_layout_traveller_selection"}, new int[] {10, 11, 12, 13, 14, 15}, new int[] {R.layout.nu_toolbar_cart_review, R.layout.nu_layout_booking_preview, R.layout.nu_layout_traveller_details, R.layout.nu_layout_contact_details, R.layout.nu_layout_booking_coupon, R.layout.nu_layout_traveller_selection});
    }

    private long mDirtyFlags = -1L;

    public HotelCartReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HotelCartReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view type held at that slot.
        super(bindingComponent, root, 0, (com.ralnotec.sdk.views.NuTextView) bindings[1], (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[2], (com.ralnotec.sdk.views.TintableImageView) bindings[3], (android.widget.ImageView) bindings[4], (BookingFormLayoutBinding) bindings[12], (SummaryDetailBinding) bindings[10], (android.widget.LinearLayout) bindings[5], (BookingFormBaseBinding) bindings[13], (TravellerSelectionBindingBase) bindings[15], (android.widget.ProgressBar) bindings[6], (BookingPreviewBaseBinding) bindings[11], (BookingViewBinding) bindings[14], (com.ralnotec.sdk.views.NuTextView) bindings[7], (com.ralnotec.sdk.views.NuTextView) bindings[8], (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[9]);
        setContainedBinding((ViewDataBinding) bindings[10]);
        setContainedBinding((ViewDataBinding) bindings[11]);
        setContainedBinding((ViewDataBinding) bindings[12]);
        setContainedBinding((ViewDataBinding) bindings[13]);
        setContainedBinding((ViewDataBinding) bindings[14]);
        setContainedBinding((ViewDataBinding) bindings[15]);
        // Clears the layout tag that mapBindings read, then stores this binding on the root so a
        // later lookup from the view finds it.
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
            // Clearing the flag before the includes run means an invalidateAll arriving meanwhile
            // leaves the flag set again rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(include4);
        executeBindingsOn(layoutTravellerDetails);
        executeBindingsOn(layoutContactDetails);
        executeBindingsOn(layoutCoupon);
        executeBindingsOn(layoutTravellerSelection);
    }
}
