/*
 * Binds a toolbar layout whose root is itself the Toolbar, with a title text view found by id, and
 * passes both to HotelToolbarBinding. Nothing is bound from data: setVariable returns true for any
 * id, onFieldChange ignores all changes and executeBindings only resets the dirty flags that
 * invalidateAll sets.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

public class ToolbarTitleBinding extends HotelToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_toolbar_title, 1);

    }

    private long mDirtyFlags = -1;

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {

        // Two slots: slot 0 holds the Toolbar root and slot 1 the title view mapped by id.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {

        super(bindingComponent, root, 0, (Toolbar) bindings[0], (NuTextView) bindings[1]);

        // The root here is the toolbar itself, so clearing the toolbar's tag clears the root's
        // binding tag before setRootTag links the root to this binding.
        this.toolbar.setTag(null);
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

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // One bit is enough, because the only reason to rebind here is a full invalidation.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        return variableSet;
    }


}
