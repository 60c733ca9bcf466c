/*
 * Binds a hotel row layout that has no variables or expressions. The constructor locates the root
 * and four id-bearing views, stores them through the base constructor and calls invalidateAll. The
 * single full-rebind bit 0x1 keeps hasPendingBindings true until the first scheduled pass, whose
 * executeBindings only clears it.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

public class HotelRowBinding extends BaseHotelRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 come from ids. Slot 0 is the top LinearLayout kept in mboundView0, and
        // mapBindings is told five slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_hotel, 1);
        sViewsWithIds.put(R.id.tv_hotel_name, 2);
        sViewsWithIds.put(R.id.tv_hotel_date, 3);
        sViewsWithIds.put(R.id.tv_hotel_room, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public HotelRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HotelRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are passed in the base constructor's order, so slot 3, tv_hotel_date, becomes
        // travelDateView and slot 2, tv_hotel_name, becomes hotelNameView despite the table's
        // order.
        super(bindingComponent, root, 0
                , (com.ralnotec.hotels.util.viewutil.RoundRectCornerImageView) bindings[1]
                , (com.ralnotec.sdk.views.NuTextView) bindings[3]
                , (com.ralnotec.sdk.views.NuTextView) bindings[2]
                , (com.ralnotec.sdk.views.NuTextView) bindings[4]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Accepts any id as set, as this binding stores no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
