/*
 * Fills the landing screen fields from a six-slot array built by mapBindings: index 0 is the root
 * RelativeLayout and indices 1 to 5 come from sViewsWithIds. It accepts a landingController
 * variable through setVariable. executeBindings updates no views and only clears the dirty flags
 * that the constructor and invalidateAll set.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

public class HotelLandingBindingImpl extends HotelLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Id to index mapping: no-content view 1, content 2, no view 3, error 4, progress loader
        // 5.
        sViewsWithIds.put(R.id.noContentView, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.nu_no_view, 3);
        sViewsWithIds.put(R.id.errorView, 4);
        sViewsWithIds.put(R.id.landingProgressBar, 5);
    }

    public HotelLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root plus the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HotelLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes content (index 2) first, then error (4), loader (5), no-content (1)
        // and no view (3), which is not the index order.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[4]
            , (com.ralnotec.sdk.base.views.NuProgressLoader) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2 is the invalidate-all bit for this binding.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the landingController id is handled; any other id returns false.
        if (com.example.hotels.BR.landingController == variableId) {
            setController((com.ralnotec.hotels.controller.landing.HotelLandingController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.landing.HotelLandingController controller) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that happens during a bind here.
            mDirtyFlags = 0;
        }
    }
}
