/*
 * Exposes the check-in and check-out views of a booking layout as typed fields and has no
 * variables or observed fields. mapBindings fills an eight-slot array: index 0 is the root
 * RelativeLayout and indices 1 to 7 come from the ids in sViewsWithIds. The private constructor
 * passes those views to the base class in its own argument order. After that, binding only sets
 * and clears a single dirty bit.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

public class CheckInOutBindingImpl extends CheckInOutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_check_in, 1);
        sViewsWithIds.put(R.id.tv_hotel_booking_in_date, 2);
        sViewsWithIds.put(R.id.tv_in_time, 3);
        sViewsWithIds.put(R.id.tvTotalNight, 4);
        sViewsWithIds.put(R.id.ll_check_out, 5);
        sViewsWithIds.put(R.id.tv_hotel_booking_out_date, 6);
        sViewsWithIds.put(R.id.tv_out_time, 7);
    }

    public CheckInOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CheckInOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the index order. For example, check-out layout index 5 is the
        // second argument and the night-count text at index 4 is the last.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is read at index 0 and its tag cleared, so it is not treated as a view still
        // awaiting mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable slots were registered, since localFieldCount is 0, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the binding does; no view is updated from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
