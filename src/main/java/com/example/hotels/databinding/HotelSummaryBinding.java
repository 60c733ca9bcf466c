/*
 * Binds the hotel summary screen: a root layout, a content layout, seven included sub-layout
 * bindings and a set of ID-registered views. mapBindings fills a 20-slot array from the include
 * table and the ID table. The private constructor passes the slots to the superclass, links each
 * included binding as a child and tags the root. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each visit all seven children, so the screen rebinds as a
 * unit. The binding's own mDirtyFlags tracks only the seven observable local fields and full
 * invalidation, and it writes to no view of its own.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

public class HotelSummaryBinding extends HotelSummaryBindingBase  {

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table puts the toolbar layout inside slot 0 (the root) and gives it slot 3.
        // The six layouts inside slot 1 (the content layout) get slots 4 to 9, in the order of the
        // name and resource arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"nu_toolbar_summary"},
                new int[] {3}, new int[] {R.layout.nu_toolbar_summary});
        sIncludes.setIncludes(1, new String[] {"nu_layout_hotel_summary_picture", "nu_layout_hotel_detail_card",
                        "nu_hotel_summary_amenities", "nu_layout_hotel_summary_policy",
                        "nu_hotel_summary_booking_layout", "nu_layout_hotel_summary_direction"},
                new int[] {4, 5, 6, 7, 8, 9},
                new int[] {R.layout.nu_layout_hotel_summary_picture, R.layout.nu_layout_hotel_detail_card,
                        R.layout.nu_hotel_summary_amenities, R.layout.nu_layout_hotel_summary_policy,
                        R.layout.nu_hotel_summary_booking_layout, R.layout.nu_layout_hotel_summary_direction});
        // ID-registered views take slots 2 and 10 to 19; together with slots 0, 1 and 3 to 9, that
        // fills all 20 entries requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noContentView, 2);
        sViewsWithIds.put(R.id.contentView, 10);
        sViewsWithIds.put(R.id.tv_amenity, 11);
        sViewsWithIds.put(R.id.ll_select_room, 12);
        sViewsWithIds.put(R.id.tv_summary_price, 13);
        sViewsWithIds.put(R.id.tv_summary_per_room, 14);
        sViewsWithIds.put(R.id.hotel_amenity_list_layout, 15);
        sViewsWithIds.put(R.id.view_touch_outside, 16);
        sViewsWithIds.put(R.id.hotel_amenity_list_box, 17);
        sViewsWithIds.put(R.id.loadingView, 18);
        sViewsWithIds.put(R.id.errorView, 19);
    }

    /**
     * markDirtyFlag1 to markDirtyFlag7 set bits 0x1 to 0x40 for local fields 0 to 6, and
     * invalidateAll sets 0x100; starting at -1 marks everything dirty until the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    // The controller is not bound to any view of this layout.
    public void setController(HotelSummaryController controller) {
    }

    public HotelSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The 20 here is the array length and must cover the highest slot used, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private HotelSummaryBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // The argument 7 is the local field count, matching the seven cases in onFieldChange. Each
        // cast must match the slot its layout or ID was given in the static block; for example,
        // slot 3 is the toolbar include and slot 19 the errorView ID.
        super(
                bindingComponent,
                root,
                7,
                (NestedScrollView) bindings[10],
                (ErrorView) bindings[19],
                (ChangeHandlerFrameLayout) bindings[17],
                (RelativeLayout) bindings[15],
                (BookingLayoutBinding) bindings[8],
                (HotelGalleryLayoutBinding) bindings[7],
                (LinearLayout) bindings[12],
                (ProgressBar) bindings[18],
                (View) bindings[2],
                (HotelCardBinding) bindings[6],
                (AbstractHotelCardBinding) bindings[5],
                (HotelDirectionBinding) bindings[9],
                (HotelPictureBinding) bindings[4],
                (ToolbarSummaryBinding) bindings[3],
                (NuTextView) bindings[11],
                (NuTextView) bindings[14],
                (NuTextView) bindings[13],
                (View) bindings[16]
        );
        // Making this binding the container of each include forwards that include's rebind
        // requests here, so all of them run in this binding's executeBindings pass.
        setContainedBinding(this.bookingDetails);
        setContainedBinding(this.policyLayout);
        // Slots 0 and 1 are the root and content layouts that hold the includes; they are kept
        // privately, and their tags are cleared once mapBindings has located them.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.amenityLayout);
        setContainedBinding(this.hotelDetailLayout);
        setContainedBinding(this.directionLayout);
        setContainedBinding(this.galleryLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Runs only after every child is linked, since invalidateAll calls into each child and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        toolbarLayout.invalidateAll();
        galleryLayout.invalidateAll();
        hotelDetailLayout.invalidateAll();
        amenityLayout.invalidateAll();
        policyLayout.invalidateAll();
        bookingDetails.invalidateAll();
        directionLayout.invalidateAll();
        // Only one rebind is requested here; the children's own requests reach this container
        // through setContainedBinding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are set or any child has pending bindings,
        // stopping at the first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookingDetails.hasPendingBindings()) {
            return true;
        }
        if (policyLayout.hasPendingBindings()) {
            return true;
        }
        if (amenityLayout.hasPendingBindings()) {
            return true;
        }
        if (hotelDetailLayout.hasPendingBindings()) {
            return true;
        }
        if (directionLayout.hasPendingBindings()) {
            return true;
        }
        if (galleryLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the controller variable is accepted; any other id returns false, telling the caller
        // the value was not applied here.
        if (BR.controller == variableId) {
            setController((HotelSummaryController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so lifecycle-aware values in the included layouts follow
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        galleryLayout.setLifecycleOwner(lifecycleOwner);
        hotelDetailLayout.setLifecycleOwner(lifecycleOwner);
        amenityLayout.setLifecycleOwner(lifecycleOwner);
        policyLayout.setLifecycleOwner(lifecycleOwner);
        bookingDetails.setLifecycleOwner(lifecycleOwner);
        directionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change that arrives during their
        // execution leaves a fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(galleryLayout);
        executeBindingsOn(hotelDetailLayout);
        executeBindingsOn(amenityLayout);
        executeBindingsOn(policyLayout);
        executeBindingsOn(bookingDetails);
        executeBindingsOn(directionLayout);
    }

    @Override
    protected boolean onFieldChange(int mLocalFielId, Object object, int fieldId) {
        // Dispatches by local field index to that field's marker, where field i sets bit 1 << i.
        // For example, field 3 reaches markDirtyFlag4 and sets 0x8, while an index outside 0 to 6
        // returns false.
        switch (mLocalFielId) {
            case 0 :
                return markDirtyFlag1(object, fieldId);
            case 1 :
                return markDirtyFlag2(object, fieldId);
            case 2 :
                return markDirtyFlag3(object, fieldId);
            case 3 :
                return markDirtyFlag4(object, fieldId);
            case 4 :
                return markDirtyFlag5(object, fieldId);
            case 5 :
                return markDirtyFlag6(object, fieldId);
            case 6 :
                return markDirtyFlag7(object, fieldId);
        }
        return false;
    }

    private boolean markDirtyFlag1(Object object, int fieldId) {
        // Only a whole-object change (BR._all) marks the field; a single-property change returns
        // false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyFlag2(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyFlag3(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyFlag4(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyFlag5(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyFlag6(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyFlag7(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
