/*
 * Binds a contact form's phone field to the mobile number in a BookingInitiateResponse's user
 * contact. The setter stores the response and requests a rebind; executeBindings takes and clears
 * the dirty bits under a lock, then walks response to user contact to mobile, stopping with null
 * at the first missing link, and writes the result into the phone view. Only that one view is
 * bound; the rest are resolved here and handed to the base class as plain references.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.BookingInitiateResponse;

public class ContactDetailBinding extends BookingFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 are found by id; slot 0 is the root and slot 1 is the bound phone field,
        // which mapBindings finds by its tag and whose tag is cleared below.
        sViewsWithIds.put(R.id.tv_contact_detail, 2);
        sViewsWithIds.put(R.id.viewNotFocusMobile, 3);
        sViewsWithIds.put(R.id.et_traveller_email, 4);
        sViewsWithIds.put(R.id.viewNotFocusEmail, 5);
    }

    /**
     * Bit 0x1 marks a new response and 0x2 a full invalidate; -1 makes the first pass bind
     * regardless.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ContactDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ralnotec.sdk.views.NuEditText) bindings[4]
                , (com.ralnotec.sdk.views.NuEditText) bindings[1]
                , (com.ralnotec.sdk.views.NuTextView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[3]
        );
        this.phone.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock so a setter call during the pass sets bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingInitiateResponse bookingResponse = this.bookingResponse;
        java.lang.String bookingResponseUserContactMobile = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null response or a null user contact leaves the mobile null, and the phone
                // text is then set to null rather than left alone.
                if (bookingResponse != null) {
                    // read bookingResponse.userContact
                    com.torverio.hotels.proto.v1.message.UserContact bookingResponseUserContact = bookingResponse.getUserContact();


                    if (bookingResponseUserContact != null) {
                        // read bookingResponse.userContact.mobile
                        bookingResponseUserContactMobile = bookingResponseUserContact.getMobile();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the invalidate bit as well, so invalidateAll rewrites the field from the
            // current response, replacing its text whenever it differs from the mobile.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, bookingResponseUserContactMobile);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BOOKING_RESPONSE is accepted; any other id returns false.
        if (BindingVariables.BOOKING_RESPONSE == variableId) {
            setBookingResponse((BookingInitiateResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookingResponse(@Nullable com.torverio.hotels.proto.v1.message.BookingInitiateResponse bookingResponse) {
        this.bookingResponse = bookingResponse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.BOOKING_RESPONSE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }
}
