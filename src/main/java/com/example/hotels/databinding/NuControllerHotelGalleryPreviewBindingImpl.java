/*
 * Binds nu_controller_hotel_gallery_preview. The constructor maps the layout into seven slots and
 * passes the pager, the three texts, the button and the included toolbar to the base class. It
 * then registers the toolbar as a child and schedules a bind. The binding has no variables and
 * observes no fields, so each bind only clears the dirty bit and runs the toolbar's pending
 * bindings.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_controller_hotel_gallery_preview: one photo at a time with its caption, count and the select-room button. */
public class NuControllerHotelGalleryPreviewBindingImpl extends NuControllerHotelGalleryPreviewBinding {
    /**
     * Seven slots: the root at 0, the toolbar include at 1 and five views by id at 2 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp_gallery_preview, 2);
        sViewsWithIds.put(R.id.tv_gallery_caption, 3);
        sViewsWithIds.put(R.id.tv_gallery_photo_count, 4);
        sViewsWithIds.put(R.id.tv_gallery_room_price, 5);
        sViewsWithIds.put(R.id.btn_gallery_select_room, 6);
        // The one include, nu_toolbar_hotel_room_selection, sits under the root and fills slot 1,
        // which the constructor casts to the toolbar binding.
        sIncludes.setIncludes(0, new String[] {"nu_toolbar_hotel_room_selection"}, new int[] {1}, new int[] {R.layout.nu_toolbar_hotel_room_selection});
    }

    private long mDirtyFlags = -1L;

    public NuControllerHotelGalleryPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NuControllerHotelGalleryPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameters, not the order of the ids.
        super(bindingComponent, root, 0, (HotelModifySearchIncludeBinding) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (View) bindings[6]);
        // Making the toolbar a child lets executeBindingsOn run its bindings during this binding's
        // pass.
        setContainedBinding((ViewDataBinding) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing in the layout is bindable, so every variable id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is one flag bit; invalidateAll overwrites the flags instead of ORing into them
            // because it dirties everything.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, so a rebind asked for while the toolbar runs is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
