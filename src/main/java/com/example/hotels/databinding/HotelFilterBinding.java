/*
 * Connects a HotelFilterController to the filter list and the included toolbar.
 * setFilterController stores the controller and requests a rebind; executeBindings then takes the
 * controller's hotel list observable, registers a listener on it in slot 0 and passes its adapter
 * and model list to HotelFilterController.bindBookingPartners for the recycler view, before
 * running the toolbar's own pending bindings. Notifications from the observable or the toolbar
 * arrive in onFieldChange and set dirty bits for the next pass. Invalidation, pending checks and
 * the lifecycle owner are forwarded to the toolbar binding.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;

public class HotelFilterBinding extends HotelFilterBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table has one entry per bindings slot (8); entry 0, the root, includes the
        // toolbar layout, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"nu_filter_toolbar"}, new int[]{3}, new int[]{R.layout.nu_filter_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noContentView, 2);
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.tv_apply_filter, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.errorView, 7);
    }

    /**
     * Bits: 0x1 model list changed, 0x2 toolbar filter data, 0x4 new controller, 0x8 filter
     * visibility, 0x10 apply filter, 0x20 full invalidate; -1 sets them all for the first pass.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public HotelFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HotelFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two observable slots, which onFieldChange treats as 0 for
        // the hotel list observable and 1 for the toolbar.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[4]
                , (com.ralnotec.sdk.base.views.ErrorView) bindings[7]
                , (BaseFilterHeaderBinding) bindings[3]
                , (android.widget.ProgressBar) bindings[6]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );

        // Makes this binding the parent of the toolbar binding, so the toolbar's rebinds run
        // through this binding's passes.
        setContainedBinding(this.toolbarBinding);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotelFilterController filterController = this.filterController;
        java.util.List<com.torverio.hotels.proto.v1.message.HotelFilterData> filterControllerHotelListObservableModelList = null;
        com.ralnotec.hotels.adapter.HotelFilterAdapter filterControllerHotelListObservableAdapter = null;
        com.ralnotec.hotels.databinding.observable.BaseHotelListObservable<com.torverio.hotels.proto.v1.message.HotelFilterData, com.ralnotec.hotels.adapter.HotelFilterAdapter> filterControllerHotelListObservable = null;

        // 0x3d is every bit except 0x2, so a toolbar FILTER_DATA change alone skips the list
        // update and only reaches executeBindingsOn below; a FILTER_VISIBILITY notification sets
        // 0x8, and 0x8 & 0x3d is nonzero, so the list is rebound.
        if ((dirtyFlags & 0x3dL) != 0) {


                if (filterController != null) {
                    // read filterController.hotelListObservable
                    filterControllerHotelListObservable = filterController.getHotelListObservable();
                }
                // Moves the slot 0 listener to the current observable, dropping it from any
                // previous one; when the controller or its observable is null the slot is left
                // unregistered and the adapter and list stay null.
                updateRegistration(0, filterControllerHotelListObservable);


                if (filterControllerHotelListObservable != null) {
                    // read filterController.hotelListObservable.modelList
                    filterControllerHotelListObservableModelList = filterControllerHotelListObservable.getModelList();
                    // read filterController.hotelListObservable.adapter
                    filterControllerHotelListObservableAdapter = filterControllerHotelListObservable.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            com.ralnotec.hotels.controller.sortfilter.HotelFilterController.bindBookingPartners(this.recyclerView, filterControllerHotelListObservableAdapter, filterControllerHotelListObservableModelList);
        }
        // Sits outside the mask checks, so the toolbar's pending changes are applied on every pass
        // of this binding.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included toolbar also keep this binding reported as pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidating the child too makes the toolbar rebind completely on the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterControllerHotelListObservable(fieldId);
            case 1:
                return onChangeToolbar(fieldId);
        }
        return false;
    }

    public void setFilterController(@Nullable HotelFilterController filterController) {
        this.filterController = filterController;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.FILTER_CONTROLLER);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's bindings use the same lifecycle owner as this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.FILTER_CONTROLLER == variableId) {
            setFilterController((HotelFilterController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeFilterControllerHotelListObservable(int fieldId) {
        // Each recognised property sets its own bit and returns true so a rebind follows; any
        // other property returns false and is ignored.
        if (fieldId == BindingVariables.modelList) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariables.FILTER_VISIBILITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BindingVariables.APPLY_FILTER) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(int fieldId) {
        // Only FILTER_DATA from the toolbar is tracked; it sets 0x2, which the list mask in
        // executeBindings leaves out.
        if (fieldId == BindingVariables.FILTER_DATA) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
