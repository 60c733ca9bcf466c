/*
 * Binds nu_controller_hotel_room_selection. The constructor maps the layout into eleven slots and
 * passes the toolbar include and nine views found by id to the base class. It then registers the
 * include as a child and schedules a bind. No variable is accepted and no field is observed, so
 * each bind clears the flag and runs the toolbar binding. The methods touch mDirtyFlags only while
 * holding the binding's monitor.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_controller_hotel_room_selection: the hotel's rooms, the partner, the book bar and the amenity list. */
public class NuControllerHotelRoomSelectionBindingImpl extends NuControllerHotelRoomSelectionBinding {
    /**
     * Eleven slots: the root at 0, the toolbar include at 1 and the views found by id at 2 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the index the view gets in the bindings array, which is where the
        // constructor reads it back.
        sViewsWithIds.put(R.id.rv_room_selection, 2);
        sViewsWithIds.put(R.id.ll_room_partner, 3);
        sViewsWithIds.put(R.id.pb_room_selection, 4);
        sViewsWithIds.put(R.id.tv_room_price, 5);
        sViewsWithIds.put(R.id.tv_room_cta, 6);
        sViewsWithIds.put(R.id.ll_room_book, 7);
        sViewsWithIds.put(R.id.fl_room_amenity_list, 8);
        sViewsWithIds.put(R.id.v_room_amenity_outside, 9);
        sViewsWithIds.put(R.id.chfl_room_amenity, 10);
        // The toolbar layout is included under the root and fills slot 1.
        sIncludes.setIncludes(0, new String[] {"nu_toolbar_hotel_room_selection"}, new int[] {1}, new int[] {R.layout.nu_toolbar_hotel_room_selection});
    }

    private long mDirtyFlags = -1L;

    public NuControllerHotelRoomSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NuControllerHotelRoomSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 7, 8 and 9 are passed as plain Views; only this ordering ties each one to its
        // id.
        super(bindingComponent, root, 0, (HotelModifySearchIncludeBinding) bindings[1], (com.ralnotec.sdk.shimmer.ShimmerRecyclerView) bindings[2], (View) bindings[3], (android.widget.ProgressBar) bindings[4], (com.ralnotec.sdk.views.NuTextView) bindings[5], (com.ralnotec.sdk.views.NuTextView) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[10]);
        setContainedBinding((ViewDataBinding) bindings[1]);
        // Clears the tag that mapBindings read; setRootTag then stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and asks for the first bind.
        invalidateAll();
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock, and nothing else in this layout is bound from
            // data.
            mDirtyFlags = 0;
        }
        // Runs the toolbar include's pending bindings as part of this pass.
        executeBindingsOn(toolbarLayout);
    }
}
