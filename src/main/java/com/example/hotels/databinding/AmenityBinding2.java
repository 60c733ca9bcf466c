/*
 * Concrete binding for the amenity layout. The public constructor has mapBindings collect the root
 * and the icon into a two-slot array, and the private constructor unpacks them and schedules a
 * first rebind. A dirty-flag word guarded by the object's lock records pending work, and
 * setVariable routes the amenitiesData variable to its setter. executeBindings only clears the
 * flags, so it changes no view.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelAmenitiesData;

public class AmenityBinding2 extends AbstractAmenityBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public AmenityBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root RelativeLayout and slot 1 is the icon, matching the id map built in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AmenityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Resets the root's tag once mapBindings has located the view.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_amenity, 1);
    }

    public void setAmenitiesData(HotelAmenitiesData hotelAmenitiesData) {
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag set here. Since executeBindings ignores the value, any
            // nonzero flag just marks a pass as pending.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.amenitiesData == variableId) {
            this.setAmenitiesData((HotelAmenitiesData) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
