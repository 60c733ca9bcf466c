/*
 * Implements the landing binding. It maps the inflated layout into eight slots and passes them to
 * the parent constructor, treating the two included layouts as child bindings. The static tables
 * say where each view goes: slot 0 is the root DrawerLayout, slots 1 to 5 are found by view id,
 * and slots 6 and 7 hold the bindings of the nu_toolbar_layout and nu_nav_header includes.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's own dirty flag
 * and then both child bindings, so the toolbar and header refresh together with the landing
 * screen.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.ralnotec.sdk.R;

public class NuActivityLandingBindingImpl extends NuActivityLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // The includes sit under slot 0, the root. Index 6 receives the toolbar binding and index
        // 7 the header binding, the same indices the constructor casts to NuToolbarLayoutBinding
        // and NuNavHeaderBinding.
        includedLayouts.setIncludes(0, new String[] {"nu_toolbar_layout", "nu_nav_header"}, new int[] {6, 7}, new int[] {R.layout.nu_toolbar_layout, R.layout.nu_nav_header});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.drawer_layout, 1);
        viewIdToIndex.put(R.id.navigation_view, 2);
        viewIdToIndex.put(R.id.txt_nuclei_version, 3);
        viewIdToIndex.put(R.id.drawer_menu, 4);
        viewIdToIndex.put(R.id.controller_container, 5);
    }

    private long dirtyFlags;
    @NonNull
    private final DrawerLayout rootView;

    public NuActivityLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count 8 has to cover every slot the constructor reads, indices 0 to 7: the root at
        // 0, the ids at 1 to 5 and the includes at 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }

    private NuActivityLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[1]
                , (NavigationView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (FrameLayout) bindings[5]
                , (NuToolbarLayoutBinding) bindings[6]
                , (NuNavHeaderBinding) bindings[7]
        );
        this.dirtyFlags = -1L;
        rootView = (DrawerLayout) bindings[0];
        rootView.setTag(null);
        // Registering the included bindings as contained makes a rebind requested by either child
        // pass up to this binding.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        toolbarLayout.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flag
        // is clear.
        if (toolbarLayout.hasPendingBindings()) return true;
        if (header.hasPendingBindings()) return true;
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
        // executeBindingsOn runs each child's pending bindings right away, after this binding's
        // own flag has been cleared.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(header);
    }
}
