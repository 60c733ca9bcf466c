/*
 * Connects an inflated amenity-list layout to its view references and keeps a dirty bitmask that
 * records whether a rebind is pending. The public constructor lets mapBindings walk the view tree
 * into a four-slot array, with the root at slot 0 and the ID-registered views at slots 1 to 3. The
 * private constructor then hands those slots to the superclass. invalidateAll and onFieldChange
 * set bits in mDirtyFlags, hasPendingBindings reports any set bit, and executeBindings clears them
 * all without writing to any view.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.hotels.databinding.observable.HotelSummaryAmenityListObservable;
import com.ralnotec.sdk.views.NuTextView;

public class AmenityListBinding extends HotelCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings returns; these slot numbers
        // must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_hotel_summary_amenity, 1);
        sViewsWithIds.put(R.id.dummyView, 2);
        sViewsWithIds.put(R.id.tv_hotel_summary_more, 3);
    }

    /**
     * Bit 0x1 marks local field 0 as changed and 0x2 marks a full invalidation; -1 sets every bit
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    // The observable is not bound to any view of this layout.
    public void setObservable(@Nullable HotelSummaryAmenityListObservable observable) {
    }

    public AmenityListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AmenityListBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                1,
                (View) bindings[2],
                (LinearLayout) bindings[0],
                (RecyclerView) bindings[1],
                (NuTextView) bindings[3]
        );
        // The root, slot 0, is kept as amenityLayout; clearing its tag removes the marker that
        // mapBindings used to find it.
        this.amenityLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.observable == variableId) {
            setObservable((HotelSummaryAmenityListObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFielId, Object object, int fieldId) {
        switch (mLocalFielId) {
            case 0 :
                return markDirtyFlag1(object, fieldId);
        }
        return false;
    }

    private boolean markDirtyFlag1(Object object, int fieldId) {
        // Only a whole-object change (BR._all) marks field 0 dirty; any other property id returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
