/*
 * Binds a hotel room detail layout whose only dynamic part is an included summary amenities
 * layout. The constructor maps fourteen slots, hands thirteen of them to HotelInfoBinding and
 * keeps the root. No variable is declared, so executeBindings only clears the dirty flags and runs
 * the included header binding. Invalidation, pending checks and lifecycle owner changes are
 * forwarded to that header.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.views.TintableImageView;

public class HotelRoomDetailBinding extends HotelInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // The summary amenities layout is included at the root, slot 0, and its binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                0,
                new String[]{"nu_hotel_summary_amenities"},
                new int[]{1},
                new int[]{R.layout.nu_hotel_summary_amenities});

        // The twelve views mapped by id fill slots 2 to 13, so together with the root and the
        // include all fourteen slots are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_type, 2);

        sViewsWithIds.put(R.id.roomGuestCountLayout, 3);

        sViewsWithIds.put(R.id.tv_room_count, 4);

        sViewsWithIds.put(R.id.tv_room_label, 5);

        sViewsWithIds.put(R.id.tv_guest_count, 6);

        sViewsWithIds.put(R.id.tv_guest_label, 7);

        sViewsWithIds.put(R.id.tv_bad_size, 8);

        sViewsWithIds.put(R.id.rl_cancellation_policy, 9);

        sViewsWithIds.put(R.id.iv_done, 10);

        sViewsWithIds.put(R.id.tv_cancellation, 11);

        sViewsWithIds.put(R.id.iv_info, 12);

        sViewsWithIds.put(R.id.tv_checkout, 13);

    }

    /**
     * Bit 1 marks a field change on local field 0 and bit 2 a full invalidation; executeBindings
     * reads neither and only resets them.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public HotelRoomDetailBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HotelRoomDetailBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view type at that slot.
        super(bindingComponent, root, 1, (ImageView) bindings[10],
                (TintableImageView) bindings[12], (RelativeLayout) bindings[9],
                (HotelCardBinding) bindings[1], (LinearLayout) bindings[3], (NuTextView) bindings[8],
                (NuTextView) bindings[11], (NuTextView) bindings[13], (NuTextView) bindings[6],
                (NuTextView) bindings[7], (NuTextView) bindings[4], (NuTextView) bindings[5],
                (NuTextView) bindings[2]);

        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        setContainedBinding(this.headerBinding);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (headerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 2;
        }

        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeField(fieldId);

        }
        return false;
    }

    @Override
    protected void executeBindings() {

        // The flags are cleared without being inspected, because no bound value depends on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // The header binding runs on every pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // No variable is stored here, and the method reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    private boolean onChangeField(int fieldId) {

        if (fieldId == BindingVariables._all) {

            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }


}
