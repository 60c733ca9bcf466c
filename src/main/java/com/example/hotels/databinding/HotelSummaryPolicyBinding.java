/*
 * Binds the hotel summary policy layout: a LinearLayout root and three views found by id (a text
 * view, a RecyclerView and a RelativeLayout), which are handed to HotelGalleryLayoutBinding. There
 * are no variables or observed fields, so binding passes only reset the dirty flags and nothing is
 * written to the views from here.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

public class HotelSummaryPolicyBinding extends HotelGalleryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Ids map to slots 1 to 3, and slot 0 is the root, which gives the four slots requested
        // from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_amenity, 1);

        sViewsWithIds.put(R.id.rv_hotel_summary_policy, 2);

        sViewsWithIds.put(R.id.rl_cancellation_policy, 3);

    }

    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public HotelSummaryPolicyBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HotelSummaryPolicyBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {

        // Slots are passed in the order 3, 2, 1 to match the superclass parameter order.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3],
                (RecyclerView) bindings[2], (NuTextView) bindings[1]);

        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);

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

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // A single bit stands for a full invalidation; hasPendingBindings only tests it for
            // non-zero, and executeBindings clears it.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        return variableSet;
    }


}
