/*
 * Concrete binding for the room and guest picker. mapBindings fills a six-slot array with the root
 * and five views found by id, and the private constructor casts them and passes them to the parent
 * before scheduling a first rebind. A dirty-flag word guarded by the object's lock tracks pending
 * work, setVariable routes the roomGuestController variable to its setter, and executeBindings
 * only clears the flags.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.sdk.views.NuTextView;

public class RoomGuestBinding extends AbstractRoomGuestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public RoomGuestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RoomGuestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (close button) comes before slot 1 (toolbar) because the arguments follow the
        // parent constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[3],
                (NuTextView) bindings[4], (NuTextView) bindings[5]);

        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id goes to the slot the private constructor casts: toolbar 1, close button 2, list
        // 3, add-room text 4, done text 5.
        sViewsWithIds.put(R.id.ll_room_guest_toolbar, 1);
        sViewsWithIds.put(R.id.iv_close_room_guest, 2);
        sViewsWithIds.put(R.id.rv_room_guest, 3);
        sViewsWithIds.put(R.id.tv_add_another_room, 4);
        sViewsWithIds.put(R.id.tv_room_guest_done, 5);
    }

    public void setRoomGuestController(RoomGuestController roomGuestController) {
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
            // Bit 2 is set on every invalidation; hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Any other variable id returns false, telling the caller the variable was not handled
        // here.
        if (BR.roomGuestController == variableId) {
            this.setRoomGuestController((RoomGuestController) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
