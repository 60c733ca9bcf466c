/*
 * Binds a cancellation policy screen made of a root RelativeLayout, an included toolbar layout, a
 * web view and a text view. The public constructor asks mapBindings for a four-slot array that
 * holds the root, the toolbar's own binding, the web view and the text view, then passes the array
 * to the private constructor. All state changes go through mDirtyFlags under the object's lock.
 * executeBindings updates none of this layout's views and only runs the toolbar's pending
 * bindings, so invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the toolbar
 * as well.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BR;
import com.example.hotels.R;

public class CancellationPolicyBindingImpl extends CancellationPolicyBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[] {"nu_cancel_policy_toolbar"}, new int[] {1},
                new int[] {R.layout.nu_cancel_policy_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webVIew, 2);
        sViewsWithIds.put(R.id.tv_cancellation, 3);
    }

    public CancellationPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers indices 0 to 3 used by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CancellationPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, which onFieldChange sends to onChangeController.
        super(bindingComponent, root, 1, (com.example.hotels.databinding.CancellationPolicyToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding, so it is tied to this binding rather than
        // treated as a separate one.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Must come last, after every field is assigned, because it touches toolbar and schedules
        // the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks "rebind everything"; it sits above the 0x1 bit set by onChangeController.
            mDirtyFlags = 4L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((com.ralnotec.hotels.controller.policy.CancellationPolicyController) variable);
        }
        else {
            // Returning false tells the caller that this binding does not handle the given
            // variable id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.policy.CancellationPolicyController controller) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar follows the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeController(fieldId);
        }
        return false;
    }
    private boolean onChangeController(int fieldId) {
        // Only a change to all properties (BR._all) marks the binding dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so a change that arrives during the toolbar's bind sets a
            // new bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
