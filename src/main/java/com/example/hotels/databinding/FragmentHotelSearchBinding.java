/*
 * Binds the main hotel search screen: a RelativeLayout root holding an included toolbar layout, an
 * included search layout, a no-content view, a progress bar and an error view. setController
 * stores a HotelSearchController and marks it dirty. executeBindings then asks the controller for
 * its HotelSearchObservable and hands it to the search layout, after which both included bindings
 * run their own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each reach
 * the two child bindings as well as this one, so the screen and its includes move together.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;
import com.ralnotec.sdk.base.views.ErrorView;

/**
 * Main Search screen Binding
 */
@SuppressWarnings({"unchecked"})
public class FragmentHotelSearchBinding extends HotelSearchScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Six binding slots in all; at the root (slot 0) the two included layouts are placed into
        // slots 2 and 3, which the constructor casts to the toolbar and search child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[]{"nu_toolbar_hotel_modify_search", "nu_hotel_search_layout"},
                new int[]{2, 3},
                new int[]{R.layout.nu_toolbar_hotel_modify_search,
                        R.layout.nu_hotel_search_layout});

        // Views found by id go to slots 1, 4 and 5, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noContentView, 1);

        sViewsWithIds.put(R.id.progressBar, 4);

        sViewsWithIds.put(R.id.errorView, 5);

    }

    // Bits 1 and 2 mark field changes on local fields 0 and 1, bit 4 marks a new controller and
    // bit 8 a full invalidation.
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public FragmentHotelSearchBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHotelSearchBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {

        // The local field count of 2 matches the two cases handled in onFieldChange.
        super(bindingComponent, root, 2, (ErrorView) bindings[5],
                (HotelSearchBaseBinding) bindings[3], (View) bindings[1],
                (ProgressBar) bindings[4], (ToolbarBinding) bindings[2]);

        // Makes this binding the container of the search layout binding; the toolbar binding is
        // registered the same way below.
        setContainedBinding(this.searchLayout);

        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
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

        // Children are checked after this binding's own flags, so pending work in either included
        // layout also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }

        if (searchLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 8;
        }

        toolbarLayout.invalidateAll();
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeControllerField(fieldId);
            case 1:
                return onChangeObservableField(fieldId);

        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        HotelSearchObservable visibleObservableFieldValue = null;
        HotelSearchController controllerFieldValue = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        controllerFieldValue = this.mSearchController;

        // Mask 12 takes bits 4 and 8: after setController the flags are 4, and 4 & 12 = 4, so the
        // observable is read from the controller; a null controller leaves it null and the search
        // layout receives null.
        if ((dirtyFlags & 12) != 0) {

            if (controllerFieldValue != null) {
                visibleObservableFieldValue =
                        controllerFieldValue.getHotelSearchObservable();
            }
        }

        if ((12 & dirtyFlags) != 0) {

            searchLayout.setSearchObservable(visibleObservableFieldValue);
        }

        // Both child bindings run on every pass, whatever the local flags were.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(searchLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);

        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        if (BindingVariables.controller == variableId) {
            setController((HotelSearchController) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setController(@Nullable HotelSearchController Controller) {

        this.mSearchController = Controller;
        synchronized (this) {
            mDirtyFlags |= 4;
        }

        notifyPropertyChanged(BindingVariables.controller);
        super.requestRebind();
    }

    private boolean onChangeControllerField(int fieldId) {

        if (fieldId == BindingVariables._all) {

            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeObservableField(int fieldId) {

        if (fieldId == BindingVariables._all) {

            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }


}
