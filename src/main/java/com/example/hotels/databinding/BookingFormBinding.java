/*
 * Binds the booking form layout. The public constructor lets mapBindings collect ten views, and
 * the private constructor hands them to the parent binding. The root and the three salutation
 * radio buttons are located by their layout tags, and the other six by id through sparseViewIds.
 * The only binding work is tagging the salutation buttons with integer values, which
 * executeBindings does when invalidateAll has set bit 4. setVariable accepts the booking response
 * and salutation ids.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.BookingInitiateResponse;
import com.torverio.hotels.proto.v1.message.Salutation;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;

public class BookingFormBinding extends BookingFormLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray sparseViewIds;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public BookingFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, bindingIncludes, sparseViewIds));
    }

    @Override
    public void setBookingResponse(BookingInitiateResponse bookingResponse) {
    }

    public void setSalutation(Salutation salutation) {
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 4, so the tags are applied on the first pass after
        // construction and after each later full invalidation.
        if ((dirtyFlags & 4) != 0) {
            // Each button gets a distinct Integer tag (Mr 0, Mrs 1, Ms 2), which replaces the null
            // tag set in the constructor.
            this.salutationMr.setTag(0);
            this.salutationMs.setTag(2);
            this.salutationMrs.setTag(1);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    /**
     * Returns true for the booking response and salutation ids and false for any other id, so
     * callers can tell whether this layout declares the variable.
     */
    public boolean setVariable(int variableId, Object o) {
        if (BindingVariables.bookingResponse == variableId) {
            this.setBookingResponse((BookingInitiateResponse) o);
        } else {
            if (BindingVariables.salutation != variableId) {
                return false;
            }

            this.setSalutation((Salutation) o);
        }
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BookingFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (NuEditText) bindings[8], (NuEditText) bindings[6],
                (RadioButton) bindings[1], (RadioButton) bindings[3], (RadioButton) bindings[2],
                (RadioGroup) bindings[5], (NuTextView) bindings[4], (View) bindings[9],
                (View) bindings[7]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These tags are cleared because the views were located by their binding tags;
        // executeBindings later gives them integer tags.
        this.salutationMr.setTag(null);
        this.salutationMrs.setTag(null);
        this.salutationMs.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        bindingIncludes = null;
        // Maps view ids to slots 4 through 9 of the bindings array, which match the indices that
        // the private constructor casts.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.tv_change_traveller, 4);
        sparseViewIds.put(R.id.rg_salutation, 5);
        sparseViewIds.put(R.id.et_traveller_name, 6);
        sparseViewIds.put(R.id.viewNotFocusName, 7);
        sparseViewIds.put(R.id.et_traveller_lastname, 8);
        sparseViewIds.put(R.id.viewNotFocusLastName, 9);
    }
}
