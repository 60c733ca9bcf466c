/*
 * Binds the room selection toolbar: the Toolbar root plus four text views for title, dates, rooms
 * and guests, placed in slots 1 to 4 in that order and passed to HotelModifySearchIncludeBinding.
 * The layout declares no variables and watches no fields, so this binding writes none of those
 * texts. Its single pass only clears the dirty flag.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

/** Binding of nu_toolbar_hotel_room_selection: the hotel's name and the search's dates, rooms and guests. */
public class NuToolbarHotelRoomSelectionBindingImpl extends HotelModifySearchIncludeBinding {
    /**
     * The slot numbers decide which text view each constructor argument receives. Swapping two
     * entries, say dates and rooms, would swap those views in the base fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_room_toolbar_title, 1);
        sViewsWithIds.put(R.id.tv_room_toolbar_dates, 2);
        sViewsWithIds.put(R.id.tv_room_toolbar_rooms, 3);
        sViewsWithIds.put(R.id.tv_room_toolbar_guests, 4);
    }

    private long mDirtyFlags = -1L;

    public NuToolbarHotelRoomSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the Toolbar root at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NuToolbarHotelRoomSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[0], (NuTextView) bindings[1], (NuTextView) bindings[2], (NuTextView) bindings[3], (NuTextView) bindings[4]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            mDirtyFlags = 0;
        }
    }
}
