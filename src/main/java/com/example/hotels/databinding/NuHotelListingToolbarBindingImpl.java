/*
 * Shows the searched place's name in the listing toolbar from a HotelSearchObservable and keeps it
 * in step with the locationName field. setHotelSearch, also reached through setVariable with
 * hotelSearch, stores the observable, marks bit 0x2 and requests a rebind. Each bind registers
 * local field 0 against the current search's locationName, so a change there calls onFieldChange,
 * which marks 0x1 and returns true to get a rebind. The bind does not test which bits were set and
 * always rewrites the title.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

/** Binding of nu_hotel_listing_toolbar: the listing's toolbar with the searched place, back and edit buttons. */
public class NuHotelListingToolbarBindingImpl extends BaseHotelSearchBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The back and edit icons take slots 1 and 2, the two layouts 3 and 4, and the title text
        // 5; the constructor casts in this order.
        sViewsWithIds.put(R.id.iv_listing_back, 1);
        sViewsWithIds.put(R.id.iv_listing_edit, 2);
        sViewsWithIds.put(R.id.ll_listing_title, 3);
        sViewsWithIds.put(R.id.ll_listing_search, 4);
        sViewsWithIds.put(R.id.tv_listing_title, 5);
    }

    private long mDirtyFlags = -1L;

    public NuHotelListingToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the Toolbar root at 0 and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NuHotelListingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0: the searched place's name.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (Toolbar) bindings[0], (TextView) bindings[5]);
        // The toolbar is the root (slot 0), so this clears the root's mapping tag before
        // setRootTag stores this binding on it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHotelSearch(HotelSearchObservable hotelSearch) {
        this.mHotelSearch = hotelSearch;
        synchronized (this) {
            // 0x2 is the variable's bit; 0x1 belongs to the observed locationName and 0x4 to
            // invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false.
        if (BR.hotelSearch == variableId) {
            setHotelSearch((HotelSearchObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above the field and variable bits; any non-zero value makes the next
            // pass rewrite the title.
            mDirtyFlags = 0x4L;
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
        // There is one observed field, so the bit is always 0x1 whatever localFieldId is.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, because every pass rewrites the title.
            mDirtyFlags = 0;
        }
        HotelSearchObservable search = mHotelSearch;
        String place = null;
        if (search != null) {
            // Registers slot 0 against this search's locationName; a different search moves the
            // listener to the new field.
            updateRegistration(0, search.locationName);
            // The value is read after registration, so a later change still leads to a rebind.
            place = search.locationName.get();
        }
        // With no search, place stays null and is passed to the adapter as null.
        TextViewBindingAdapter.setText(titleText, place);
    }
}
