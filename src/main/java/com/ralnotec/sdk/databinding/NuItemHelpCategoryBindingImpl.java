/*
 * Concrete binding for the help-category row. The constructor gathers the root and three id-mapped
 * views into a four-slot array, passes the three views to the parent, and requests a first rebind.
 * The layout declares no variables, observed fields or includes. So setVariable and onFieldChange
 * always return false, and executeBindings only clears the dirty flag. Neither the image nor the
 * title is ever written by this binding.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralnotec.sdk.R;

public class NuItemHelpCategoryBindingImpl extends NuItemHelpCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slot 0 is the root; slots 1 to 3 must line up with the casts in the private constructor.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.layout2, 1);
        viewIdToIndex.put(R.id.logo, 2);
        viewIdToIndex.put(R.id.category_title, 3);
    }

    /**
     * Nonzero means a rebind is pending; only the value 1 is ever set here.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public NuItemHelpCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the container, the image and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private NuItemHelpCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // -1L marks everything dirty until invalidateAll sets the value to 1.
        this.dirtyFlags = -1L;
        rootView = (LinearLayout) bindings[0];
        // Clears the root tag once mapBindings has read it; setRootTag then links this binding to
        // root.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id is rejected, just as every name is in the string
     * overload.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Sets a variable by its name in the layout. */
    public boolean setVariable(String name, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because there are no expressions to evaluate.
            dirtyFlags = 0;
        }
    }
}
