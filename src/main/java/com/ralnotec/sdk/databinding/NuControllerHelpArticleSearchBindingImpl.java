/*
 * Concrete binding for the help article search screen, which nests the toolbar and no-content
 * layouts. The constructor maps the tree into an eleven-slot array, casting slots 1 to 8 to views
 * and slots 9 and 10 to the included bindings. It registers those two as contained bindings, tags
 * the root and schedules a first rebind. Every invalidate, pending check and execute is passed on
 * to both children. The screen counts as bound only once its own dirty flag and theirs are clear.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.R;

public class NuControllerHelpArticleSearchBindingImpl extends NuControllerHelpArticleSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // Both includes sit directly under slot 0, the root. mapBindings places their bindings in
        // slots 9 and 10, pairing by position with the names and layout ids given here.
        includedLayouts.setIncludes(0, new String[] {"nu_toolbar_layout", "nu_layout_no_content_view"}, new int[] {9, 10}, new int[] {R.layout.nu_toolbar_layout, R.layout.nu_layout_no_content_view});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.search_header, 1);
        viewIdToIndex.put(R.id.edit_search, 2);
        viewIdToIndex.put(R.id.img_search, 3);
        viewIdToIndex.put(R.id.img_cross, 4);
        viewIdToIndex.put(R.id.content_view, 5);
        viewIdToIndex.put(R.id.category_rv, 6);
        viewIdToIndex.put(R.id.progress_bar, 7);
        viewIdToIndex.put(R.id.error_view, 8);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public NuControllerHelpArticleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root, eight mapped ids and two includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }

    private NuControllerHelpArticleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (ProgressBar) bindings[7]
                , (ErrorView) bindings[8]
                , (NuToolbarLayoutBinding) bindings[9]
                , (NuLayoutNoContentViewBinding) bindings[10]
        );
        this.dirtyFlags = -1L;
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        // Registers each child before invalidateAll below, so their rebind requests are routed
        // through this binding.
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
        // The children are invalidated too, so a full rebind refreshes them as well.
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
        // Pending work in either child counts as pending here, even when this flag is 0.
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
        // Runs each child's pending bindings after this flag is cleared.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noContentView);
    }
}
