/*
 * Binds a traveller-selection overlay that has views but no variables. mapBindings resolves the
 * root, the selection box and the touch-outside view into a three-slot array, and the constructor
 * passes all three to the superclass. The bitmask carries only the full-invalidation bit, which
 * invalidateAll sets and executeBindings clears.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.example.hotels.R;

public class TravellerSelectionBinding extends TravellerSelectionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The selection box and touch-outside view take slots 1 and 2; the root is slot 0.
        sViewsWithIds.put(R.id.traveller_selection_box, 1);
        sViewsWithIds.put(R.id.view_sort_touch_outside, 2);
    }

    private long mDirtyFlags = -1L;

    public TravellerSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TravellerSelectionBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[0],
                (ChangeHandlerFrameLayout) bindings[1],
                (View) bindings[2]
        );
        // The root, passed as slot 0, is reached through the superclass field
        // travellerSelectionRoot; its tag is cleared after mapBindings has used it.
        this.travellerSelectionRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit here, since no variable or local field has its own flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFielId, Object object, int fieldId) {
        return false;
    }
}
