/*
 * Concrete binding for the write-to-us layout. At construction it walks the inflated tree once,
 * gathering the root, eight id-mapped views and the included toolbar binding into a ten-slot array
 * for the parent constructor. The layout declares no variables and observes no fields, so
 * setVariable and onFieldChange always return false, and a rebind writes nothing to this layout's
 * own views. Its only pending work belongs to the nested toolbar binding. For that reason
 * invalidateAll, hasPendingBindings and executeBindings each also act on toolbarLayout.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.R;

public class NuControllerWriteToUsBindingImpl extends NuControllerWriteToUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        // Slot count 10 matches the bindings array: slot 0 is the root, slots 1 to 8 are the
        // id-mapped views, and slot 9 is the include. The include is declared under slot 0, and
        // its binding is inflated from nu_toolbar_layout into slot 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] {"nu_toolbar_layout"}, new int[] {9}, new int[] {R.layout.nu_toolbar_layout});
        // Maps each view id to its slot; the private constructor casts bindings[1] to bindings[8]
        // by these same numbers, so the two must change together.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.transaction_id_view, 1);
        viewIdToIndex.put(R.id.transaction_value, 2);
        viewIdToIndex.put(R.id.transaction_detail, 3);
        viewIdToIndex.put(R.id.email_address, 4);
        viewIdToIndex.put(R.id.txt_email_error, 5);
        viewIdToIndex.put(R.id.description_layout, 6);
        viewIdToIndex.put(R.id.description_edit_text, 7);
        viewIdToIndex.put(R.id.submit_btn, 8);
    }

    /**
     * Pending-change bits; any nonzero value means a rebind is due.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public NuControllerWriteToUsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root for the mapped ids and the include, and fills a 10-element array
        // in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
    }

    private NuControllerWriteToUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (EditText) bindings[7]
                , (Button) bindings[8]
                , (NuToolbarLayoutBinding) bindings[9]
        );
        // -1L marks everything dirty until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1L;
        rootView = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then records this binding
        // on root.
        rootView.setTag(null);
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are routed through this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Invalidates the include as well, so a full refresh also redraws the toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarLayout.hasPendingBindings()) return true;
        return false;
    }

    /**
     * No variables are declared, so every id is rejected; the string overload below rejects every
     * name as well.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Sets a variable by its name in the layout. */
    public boolean setVariable(String name, @Nullable Object variable) {
        return false;
    }

    /**
     * Local field count is 0, so no observable field is watched and nothing triggers a rebind from
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // the pass sets them again.
            dirtyFlags = 0;
        }
        // Only the included toolbar has bindings to run, and they run as part of this pass.
        executeBindingsOn(toolbarLayout);
    }
}
