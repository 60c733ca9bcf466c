/*
 * Resolves the views of a price breakdown layout and hands them to the superclass, without binding
 * any data to them. mapBindings fills a 23-slot array, with the root at slot 0 and 22
 * ID-registered views at slots 1 to 22. The private constructor passes slots 1 to 22 to the
 * superclass and keeps the root privately. The dirty bitmask exists only so that
 * hasPendingBindings and executeBindings follow the usual cycle: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.proto.messages.PriceDetails;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

public class PriceDetailsBinding extends BookingPriceDetailBinding  {

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID gets a fixed slot; changing a slot number here requires changing the matching
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.room_type_layout, 2);
        sViewsWithIds.put(R.id.tv_room_type, 3);
        sViewsWithIds.put(R.id.tv_room, 4);
        sViewsWithIds.put(R.id.tv_base_charge, 5);
        sViewsWithIds.put(R.id.tv_taxes, 6);
        sViewsWithIds.put(R.id.tv_taxes_amount, 7);
        sViewsWithIds.put(R.id.rv_charges, 8);
        sViewsWithIds.put(R.id.tv_discount, 9);
        sViewsWithIds.put(R.id.tv_discount_amount, 10);
        sViewsWithIds.put(R.id.amount_sep, 11);
        sViewsWithIds.put(R.id.tv_nuclei_cash_label, 12);
        sViewsWithIds.put(R.id.tv_nuclei_cash_amount, 13);
        sViewsWithIds.put(R.id.rl_promocode, 14);
        sViewsWithIds.put(R.id.tv_promo, 15);
        sViewsWithIds.put(R.id.tv_promo_name, 16);
        sViewsWithIds.put(R.id.tv_promo_amount, 17);
        sViewsWithIds.put(R.id.discount_sep, 18);
        sViewsWithIds.put(R.id.tv_total_payable, 19);
        sViewsWithIds.put(R.id.tv_payable_amount, 20);
        sViewsWithIds.put(R.id.pay_sep, 21);
        sViewsWithIds.put(R.id.btn_close, 22);
    }

    private long mDirtyFlags = -1L;

    // The price details are not bound to any view of this layout.
    @Override
    public void setPriceDetails(@Nullable PriceDetails priceDetails) {
    }

    public PriceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the array length, one more than the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PriceDetailsBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Local field count 0 leaves onFieldChange nothing to dispatch. The casts follow the
        // superclass parameter order, not slot order; for example, slot 11 (amount_sep) is the
        // first view argument and slot 22 (btn_close) the second.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[11],
                (NuTextView) bindings[22],
                (View) bindings[18],
                (NuTextView) bindings[1],
                (View) bindings[21],
                (RelativeLayout) bindings[14],
                (ConstraintLayout) bindings[2],
                (RecyclerView) bindings[8],
                (NuTextView) bindings[5],
                (NuTextView) bindings[9],
                (NuTextView) bindings[10],
                (NuTextView) bindings[13],
                (NuTextView) bindings[12],
                (NuTextView) bindings[20],
                (NuTextView) bindings[15],
                (NuTextView) bindings[17],
                (NuTextView) bindings[16],
                (NuTextView) bindings[4],
                (NuTextView) bindings[3],
                (NuTextView) bindings[6],
                (NuTextView) bindings[7],
                (NuTextView) bindings[19]
        );
        // The root is not a superclass argument, so it is kept here; clearing its tag removes the
        // marker mapBindings used to find it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets; hasPendingBindings returns true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the priceDetails id and forwards it to setPriceDetails; any other id
        // returns false.
        if (BR.priceDetails == variableId) {
            setPriceDetails((PriceDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFielId, Object object, int fieldId) {
        return false;
    }
}
