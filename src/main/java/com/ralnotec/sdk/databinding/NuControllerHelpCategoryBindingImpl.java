/*
 * Concrete binding for the help category screen, with included toolbar and no-content layouts. The
 * constructor maps the tree into an eight-slot array, casting slots 1 to 5 to views and slots 6
 * and 7 to the included bindings. It registers both as contained bindings, tags the root and
 * schedules a first rebind. Invalidation, pending checks and executeBindings are each passed on to
 * both children. The screen is fully bound only when all three dirty states are clear.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.R;

public class NuControllerHelpCategoryBindingImpl extends NuControllerHelpCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // Both includes are direct children of slot 0. Their bindings land in slots 6 and 7,
        // pairing by position with the names and layout ids given here.
        includedLayouts.setIncludes(0, new String[] {"nu_toolbar_layout", "nu_layout_no_content_view"}, new int[] {6, 7}, new int[] {R.layout.nu_toolbar_layout, R.layout.nu_layout_no_content_view});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.header, 1);
        viewIdToIndex.put(R.id.content_view, 2);
        viewIdToIndex.put(R.id.category_rv, 3);
        viewIdToIndex.put(R.id.progress_bar, 4);
        viewIdToIndex.put(R.id.error_view, 5);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public NuControllerHelpCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, five mapped ids and two includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }

    private NuControllerHelpCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (ProgressBar) bindings[4]
                , (ErrorView) bindings[5]
                , (NuToolbarLayoutBinding) bindings[6]
                , (NuLayoutNoContentViewBinding) bindings[7]
        );
        this.dirtyFlags = -1L;
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        // Done before invalidateAll, so each child's rebind requests go through this binding.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.noContentView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The children are marked dirty too, so they are refreshed on the same rebind.
        toolbarLayout.invalidateAll();
        noContentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Either child having pending work makes this return true, even when this flag is 0.
        if (toolbarLayout.hasPendingBindings()) return true;
        if (noContentView.hasPendingBindings()) return true;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The child bindings run after this flag is cleared.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noContentView);
    }
}
