/*
 * Builds the concrete binding for the add/edit traveller layout. The constructor maps the inflated
 * tree into a six-slot array and keeps slot 0 as the root. It casts slots 1 to 5 to the toolbar,
 * header TextView, container LinearLayout, done Button and footer View for the parent constructor.
 * It then tags the root with this binding and schedules a first rebind. A dirty flag under the
 * instance lock tracks a pending rebind; executeBindings only clears it, as no variables or
 * observed fields are handled here.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.ralnotec.sdk.R;

public class NuControllerAddEditTravellerBindingImpl extends NuControllerAddEditTravellerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // For example, R.id.cta_done maps to 4, so bindings[4] is cast to Button and becomes
        // ctaDone.
        viewIdToIndex.put(R.id.toolbar_fragment, 1);
        viewIdToIndex.put(R.id.tv_header_text, 2);
        viewIdToIndex.put(R.id.container, 3);
        viewIdToIndex.put(R.id.cta_done, 4);
        viewIdToIndex.put(R.id.nu_powered_by_footer, 5);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public NuControllerAddEditTravellerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private NuControllerAddEditTravellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (Button) bindings[4]
                , (View) bindings[5]
        );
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
        // Every variable id is rejected with false.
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
    }
}
