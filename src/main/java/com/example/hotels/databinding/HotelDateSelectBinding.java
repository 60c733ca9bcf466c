/*
 * Binds a two-date selection layout made of a RelativeLayout root, a LinearLayout in slot 1 and an
 * included date controller layout whose binding sits in slot 2. setSearchObservable or setVariable
 * stores a HotelSearchObservable and sets a dirty bit. executeBindings passes the stored
 * observable down to the date controller binding and then lets that child run its own bindings.
 * Invalidation, pending checks and lifecycle owner changes are forwarded to the child as well.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

/**
 * Layout for Two Date selection
 */
@SuppressWarnings({"unchecked"})
public class HotelDateSelectBinding extends HotelSearchFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // The include is attached under slot 1, the LinearLayout, and its binding goes to slot 2
        // of the three-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                1,
                new String[]{"nu_date_controller_view"},
                new int[]{2},
                new int[]{R.layout.nu_date_controller_view});

        sViewsWithIds = null;
    }

    // Bit 1 marks a field change on local field 0, bit 2 a new search observable and bit 4 a full
    // invalidation.
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;
    private final LinearLayout mDividerLayout;

    public HotelDateSelectBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HotelDateSelectBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {

        super(bindingComponent, root, 1, (HotelSearchBinding2) bindings[2]);

        // Makes this binding the container of the date controller binding before the first
        // invalidateAll.
        setContainedBinding(this.dateControllerBinding);

        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);

        mDividerLayout = (LinearLayout) bindings[1];
        mDividerLayout.setTag(null);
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

        if (dateControllerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 4;
        }

        // The child is invalidated too, so a full refresh here also redraws the included date
        // controller.
        dateControllerBinding.invalidateAll();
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

        long dirtyFlags;
        HotelSearchObservable visibleObservableFieldValue = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        visibleObservableFieldValue = this.mSearchObservable;

        // Mask 6 takes bits 2 and 4: setSearchObservable leaves the flags at 2, and 2 & 6 = 2, so
        // the child receives the observable; flags of 1 alone skip this step, but the child still
        // executes below.
        if ((dirtyFlags & 6) != 0) {

            dateControllerBinding.
                    setObservable(visibleObservableFieldValue);
        }

        executeBindingsOn(dateControllerBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        dateControllerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        if (BindingVariables.searchObservable == variableId) {
            setSearchObservable((HotelSearchObservable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setSearchObservable(@Nullable HotelSearchObservable SearchObservable) {

        // The field is written before the dirty bit is set, so the rebind requested at the end
        // reads the new value.
        this.mSearchObservable = SearchObservable;
        synchronized (this) {
            mDirtyFlags |= 2;
        }

        notifyPropertyChanged(BindingVariables.searchObservable);
        super.requestRebind();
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
