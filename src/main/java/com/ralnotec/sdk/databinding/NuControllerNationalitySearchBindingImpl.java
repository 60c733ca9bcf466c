/*
 * Concrete binding for the nationality search layout. The constructor maps the tree into a
 * five-slot array and keeps slot 0 as the root. It casts slots 1 to 4 to the search bar, country
 * list, loading ProgressBar and error view for the parent constructor, then tags the root and
 * schedules a first rebind. A dirty flag under the instance lock marks pending work;
 * executeBindings only clears it, as no variables or observed fields are handled.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.ClearableEditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.R;

public class NuControllerNationalitySearchBindingImpl extends NuControllerNationalitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.search_bar, 1);
        // For example, R.id.list_country_rv maps to 2, so bindings[2] is cast to RecyclerView and
        // becomes listCountryRv.
        viewIdToIndex.put(R.id.list_country_rv, 2);
        viewIdToIndex.put(R.id.loading_view, 3);
        viewIdToIndex.put(R.id.error_view, 4);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public NuControllerNationalitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private NuControllerNationalitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ClearableEditText) bindings[1]
                , (RecyclerView) bindings[2]
                , (ProgressBar) bindings[3]
                , (ErrorView) bindings[4]
        );
        // All bits are set, then invalidateAll narrows the flag to 1 so a rebind is pending from
        // the start.
        this.dirtyFlags = -1L;
        rootView = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping has used it; setRootTag then records this
        // binding on the root.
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
        // No field is observed, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
