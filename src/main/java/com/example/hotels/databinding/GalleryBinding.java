/*
 * Binds the hotel gallery layout and its included toolbar, which has its own binding. The layout
 * has no variables, so this class only coordinates the child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to toolbarBinding, and a change reported
 * by the child sets bit 0x1. A pass clears the flags and then runs the child's pending bindings.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;

public class GalleryBinding extends BaseGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The toolbar layout is included inside the view at slot 0 and its
        // binding is stored at slot 1, while the id table below fills slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"nu_toolbar_hotel_gallery"},
                new int[] {1},
                new int[] {R.layout.nu_toolbar_hotel_gallery});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_tabs, 2);
        sViewsWithIds.put(R.id.gallery_pager, 3);
        sViewsWithIds.put(R.id.ll_select_room, 4);
        sViewsWithIds.put(R.id.tv_gallery_page_price, 5);
        sViewsWithIds.put(R.id.tv_gallery_page_per_room, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar, which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (com.example.hotels.databinding.HotelSummaryToolbarBaseBinding) bindings[1]
                , (com.ralnotec.sdk.views.NuTextView) bindings[6]
                , (com.ralnotec.sdk.views.NuTextView) bindings[5]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and the toolbar is invalidated as well so its own
                // views refresh too.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so callers need only ask the outer
        // binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        // Only _all, meaning every property of the toolbar binding changed, sets bit 0x1; any
        // other field id returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
