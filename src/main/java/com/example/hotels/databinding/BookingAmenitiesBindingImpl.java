/*
 * Builds the booking amenities binding from an inflated view tree. The static table tells
 * mapBindings where to store the two views that have ids, and the constructor hands them to the
 * base class and marks the binding dirty. executeBindings only clears that mark, since the binding
 * accepts no variables and observes no fields.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_layout_booking_amenities: the booked room's amenities and their "more" button. */
public class BookingAmenitiesBindingImpl extends BookingAmenitiesBinding {
    /**
     * View id to slot in the bindings array; slots 1 and 2 match the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_booking_amenities, 1);
        sViewsWithIds.put(R.id.tv_booking_more_amenities, 2);
    }

    /**
     * Starts with all bits set, and invalidateAll narrows it to bit 0 during construction; any
     * nonzero value reads as pending.
     */
    private long mDirtyFlags = -1L;

    public BookingAmenitiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: this class reads only 1 and 2, for the list and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BookingAmenitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[2]);
        // Clears the layout tag that DataBinderMapperImpl checked, then setRootTag attaches this
        // binding to the root. invalidateAll comes last, after the views are in place.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns false for every id, so this binding accepts no variable.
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
        // With nothing to push into views, a pass only clears the flags, after which
        // hasPendingBindings is false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
