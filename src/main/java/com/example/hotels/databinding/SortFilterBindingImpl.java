/*
 * Exposes the sort and filter controls as typed fields: two RelativeLayout buttons, their labels
 * and icons, and a divider. mapBindings fills an eight-slot array with the root LinearLayout at 0
 * and the seven id'd views at 1 to 7, which the private constructor passes in the base class's own
 * order. No data is bound, so executeBindings only resets the single dirty bit.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

public class SortFilterBindingImpl extends SortFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Index 1 is the sort row and 5 the filter row; 2, 3, 6 and 7 are their text and image
        // views.
        sViewsWithIds.put(R.id.rl_sort, 1);
        sViewsWithIds.put(R.id.tv_hotel_sort, 2);
        sViewsWithIds.put(R.id.iv_hotel_sort, 3);
        sViewsWithIds.put(R.id.layout_divider, 4);
        sViewsWithIds.put(R.id.rl_filter, 5);
        sViewsWithIds.put(R.id.tv_hotel_filter, 6);
        sViewsWithIds.put(R.id.image_filter_tick, 7);
    }

    public SortFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root and seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SortFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order starts with the filter tick image (7) and sort image (3), then the divider
        // (4), the filter row (5) and the sort row (1), and ends with the filter text (6) and sort
        // text (2).
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[6]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag; it only marks the binding as pending.
            mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bind step writes no views; it only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
