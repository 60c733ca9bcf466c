/*
 * Shows a hotel search's check-in date, check-out date and night count from a
 * HotelSearchObservable, and keeps them current by observing its three fields. Setting the
 * observable, directly or through setVariable, marks a bit and requests a rebind. A change to any
 * observed field calls onFieldChange, which marks that field's bit and returns true, so a rebind
 * follows. Each bind registers the three fields of the current observable and copies their values
 * into the three text views.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.hotels.R;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

/** Binding of nu_date_controller_view: the search's check-in and check-out dates and its nights. */
public class NuDateControllerViewBindingImpl extends HotelSearchBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_date_header, 1);
        sViewsWithIds.put(R.id.ll_stay_dates, 2);
        sViewsWithIds.put(R.id.tv_total_nights, 3);
        sViewsWithIds.put(R.id.tv_check_in_date, 4);
        sViewsWithIds.put(R.id.tv_check_out_date, 5);
        sViewsWithIds.put(R.id.v_date_divider, 6);
    }

    private long mDirtyFlags = -1L;

    public NuDateControllerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root and six views found by id; there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NuDateControllerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 to 2: the observable's check-in date, check-out date and nights.
        super(bindingComponent, root, 3, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setObservable(@Nullable HotelSearchObservable observable) {
        this.searchObservable = observable;
        synchronized (this) {
            // 0x8 is the variable's bit, just above the field bits 0x1, 0x2 and 0x4.
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than searchObservable is refused with false.
        if (com.example.hotels.BR.searchObservable == variableId) {
            setObservable((HotelSearchObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the bit above every field and variable bit; executeBindings does not test
            // bits, so any non-zero value leads to a full rebind.
            mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Turns the field slot into its bit: slot 0 gives 0x1, slot 1 gives 0x2 and slot 2
            // gives 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass ignores which bits were set and always rewrites all three texts.
            mDirtyFlags = 0;
        }
        HotelSearchObservable observable = searchObservable;
        String checkIn = null, checkOut = null, nights = null;
        // With no observable, the three values stay null and are passed to the adapter as null.
        if (observable != null) {
            // Registering slot i routes changes of that field to onFieldChange with localFieldId
            // i; registering the same field again keeps one listener, and a different field takes
            // the old one's place.
            updateRegistration(0, observable.checkInDate);
            updateRegistration(1, observable.checkOutDate);
            updateRegistration(2, observable.totalNight);
            // Each value is read after its field is registered, so a change made after this point
            // still triggers a rebind.
            checkIn = observable.checkInDate.get();
            checkOut = observable.checkOutDate.get();
            nights = observable.totalNight.get();
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals what the view
        // already shows.
        TextViewBindingAdapter.setText(checkInView, checkIn);
        TextViewBindingAdapter.setText(checkOutView, checkOut);
        TextViewBindingAdapter.setText(originText, nights);
    }
}
