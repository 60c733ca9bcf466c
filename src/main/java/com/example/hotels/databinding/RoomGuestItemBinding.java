/*
 * Binds one room entry to a RoomGuestModel, of which only the applyDelete flag is used: it shows
 * or hides the delete view. setRoomGuest stores the model, sets bit 0x1 and schedules a pass.
 * executeBindings then reads the flag and sets the visibility whenever bit 0x1 or the full-rebind
 * bit 0x2 is set. The ten views in the id table are only located and handed to the base class.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;

public class RoomGuestItemBinding extends BaseRoomGuestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table covers slots 2 to 11; slot 1 has no entry and is found by its binding tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_number, 2);
        sViewsWithIds.put(R.id.rl_adult, 3);
        sViewsWithIds.put(R.id.iv_adult_minus, 4);
        sViewsWithIds.put(R.id.tv_adult_count, 5);
        sViewsWithIds.put(R.id.iv_adult_plus, 6);
        sViewsWithIds.put(R.id.rl_children, 7);
        sViewsWithIds.put(R.id.iv_child_minus, 8);
        sViewsWithIds.put(R.id.tv_child_count, 9);
        sViewsWithIds.put(R.id.iv_child_plus, 10);
        sViewsWithIds.put(R.id.rv_child_age, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public RoomGuestItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RoomGuestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the mapping tag on the one view this binding writes.
        this.deleteLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, which the 0x3 mask below treats like a model change.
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
        // Other ids return false and leave the model unchanged.
        if (BindingVariables.roomGuest == variableId) {
            setRoomGuest((com.ralnotec.hotels.model.RoomGuestModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoomGuest(com.ralnotec.hotels.model.RoomGuestModel RoomGuest) {
        this.mRoomGuest = RoomGuest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new model before the pass is scheduled.
        notifyPropertyChanged(BindingVariables.roomGuest);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setRoomGuest call during the pass flags a new
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.model.RoomGuestModel roomGuest = mRoomGuest;
        int roomGuestApplyDeleteViewGONE = 0;
        boolean roomGuestApplyDelete = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves applyDelete false, so the delete view ends up GONE.
                if (roomGuest != null) {
                    // read roomGuest.applyDelete
                    roomGuestApplyDelete = roomGuest.isApplyDelete();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(roomGuestApplyDelete) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read roomGuest.applyDelete ? View.VISIBLE : View.GONE
                roomGuestApplyDeleteViewGONE = ((roomGuestApplyDelete) ? (View.VISIBLE) : (View.GONE));
        }
        // Worked case: setRoomGuest with applyDelete true gives flags 0x1, 0x1 & 0x3 = 1, and the
        // view becomes VISIBLE. False or a null model makes it GONE, which also frees its layout
        // space.
        if ((dirtyFlags & 0x3L) != 0) {
            this.deleteLayout.setVisibility(roomGuestApplyDeleteViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomGuest
        flag 1 (0x2L): null
    flag mapping end*/
}
