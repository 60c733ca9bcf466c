/*
 * Exposes the amenity list header, list, divider line and close text as typed fields of the base
 * binding. mapBindings builds a five-slot array with the root RelativeLayout at index 0 and the
 * four id'd views at 1 to 4. There are no variables or observed fields, so binding only sets and
 * clears one dirty bit.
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

public class HotelSummaryAmenityBindingImpl extends HotelSummaryAmenityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_amenity_header, 1);
        // The amenity list is index 2, which the constructor passes as the second argument.
        sViewsWithIds.put(R.id.rv_hotel_amenity_controller, 2);
        sViewsWithIds.put(R.id.line_amenity_list, 3);
        sViewsWithIds.put(R.id.tv_amenity_close, 4);
    }

    public HotelSummaryAmenityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover the root and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HotelSummaryAmenityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is divider (3), list (2), close (4), header (1), so the order follows the
        // base constructor's parameters and not the array.
        super(bindingComponent, root, 0, (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only dirty bit this binding uses.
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
        // localFieldCount is 0, so no observed object can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the flag is only reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
