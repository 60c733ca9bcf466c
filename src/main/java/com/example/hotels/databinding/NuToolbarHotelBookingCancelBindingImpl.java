/*
 * Binds a toolbar whose root is the Toolbar itself, with its title text view in slot 1. setTitle
 * stores the string and sets bit 0x1. executeBindings, run after requestRebind, writes the stored
 * title into the text view only when that bit is set. invalidateAll sets the same bit, so the
 * first pass after construction writes whatever title is held, null included.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

/** Binding of nu_toolbar_hotel_booking_cancel: the cancelled summary's toolbar and its title. */
public class NuToolbarHotelBookingCancelBindingImpl extends AbstractToolbarTitleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_toolbar_title, 1);
    }

    private long mDirtyFlags = -1L;

    public NuToolbarHotelBookingCancelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NuToolbarHotelBookingCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[0], (NuTextView) bindings[1]);
        // The root is bindings[0], the same Toolbar, so clearing its tag here does the step the
        // other bindings do on root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        long dirty;
        synchronized (this) {
            // Flags are read and cleared together under the lock. A setTitle arriving after this
            // point sets the bit again and is picked up by the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirty & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
        }
    }
}
