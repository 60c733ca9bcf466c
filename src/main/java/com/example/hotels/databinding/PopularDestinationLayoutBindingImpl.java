/*
 * Connects a popular-destination observable to a RecyclerView by handing its adapter and model
 * list to HotelLandingController.bindPopularDestination. setDestinationListObservable registers
 * the object in observable slot 0, so later property changes come back through onFieldChange.
 * Dirty bits record what changed: 0x1 for a new object or a change to all properties, 0x2 for
 * models, 0x4 for list and 0x8 for invalidateAll. executeBindings reads the flags under the lock,
 * and if any of the four bits is set it fetches the adapter and models again and calls the static
 * bind method.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BR;

public class PopularDestinationLayoutBindingImpl extends PopularDestinationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PopularDestinationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the destination list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PopularDestinationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, ...) in the setter.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout =  (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.destinationList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all bit, above the three change bits 0x1, 0x2 and 0x4.
            mDirtyFlags = 8L;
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
        boolean variableSet = true;
        if (BR.destinationListObservable == variableId) {
            setDestinationListObservable((com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDestinationListObservable(@Nullable com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable DestinationListObservable) {
        // Registering under slot 0 moves the change listener to the new object, so later changes
        // are reported for it and not for the previous one.
        updateRegistration(0, DestinationListObservable);
        this.mDestinationListObservable = DestinationListObservable;
        // Bit 0x1 marks that the object itself was replaced.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.destinationListObservable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDestinationListObservable(fieldId);
        }
        return false;
    }
    /**
     * Property ids other than _all, models and list return false and leave the flags unchanged, so
     * they cause no rebind.
     */
    private boolean onChangeDestinationListObservable(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.models) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.list) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both stay null when the observable is null, and in that case the bind call below
        // receives nulls.
        java.util.List<com.ralnotec.hotels.model.PopularDestination> destinationModels = null;
        com.ralnotec.hotels.adapter.PopularDestinationRecyclerViewAdapter adapter = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable destinationListObservable = mDestinationListObservable;

        // Example: a change to models sets 0x2, and 0x2 & 0xf = 2, so the adapter and model list
        // are read again.
        if ((dirtyFlags & 0xfL) != 0) {
            if (destinationListObservable != null) {
                adapter = destinationListObservable.getAdapter();
                destinationModels = destinationListObservable.getDestinationModels();
            }
        }
        // Uses the same mask, so the bind method runs whenever anything changed, even with a null
        // adapter and null list.
        if ((dirtyFlags & 0xfL) != 0) {
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindPopularDestination(this.destinationList, adapter, destinationModels);
        }
    }
}
