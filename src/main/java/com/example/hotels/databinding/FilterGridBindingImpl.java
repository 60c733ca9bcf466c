/*
 * Shows a filter value string as the title above a rating list. Setting the value through
 * setFilterValue or setVariable stores it in mFilterValue, sets dirty bit 0x1 under the lock and
 * schedules a rebind. executeBindings later copies and clears the flags, then writes the stored
 * string into the title when bit 0x1 or the invalidate-all bit 0x2 is set.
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

public class FilterGridBindingImpl extends FilterGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final com.ralnotec.sdk.views.NuTextView itemTitle;

    private long mDirtyFlags = -1L;

    static {
        // Only the list has an id (index 2); the title at index 1 and the root at index 0 are
        // found without an id entry.
        sViewsWithIds.put(R.id.rv_rating_list, 2);
    }

    public FilterGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root, the title and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FilterGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout =  (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemTitle =  (com.ralnotec.sdk.views.NuTextView) bindings[1];
        // Clearing the title's tag leaves the view's tag unused after mapping.
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks "rebind everything" and is covered by the 0x3 mask in executeBindings, so
            // the first bind always writes the title.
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
        // Any other variable id returns false, so the caller knows the variable was not set.
        if (com.example.hotels.BR.filterValue == variableId) {
            setFilterValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the flag is set, so a rebind that sees the flag also sees the new
     * value.
     */
    public void setFilterValue(@Nullable java.lang.String FilterValue) {
        this.mFilterValue = FilterValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any listeners on this binding that filterValue changed.
        notifyPropertyChanged(com.example.hotels.BR.filterValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running at the same time sets its bit
        // afterwards and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both the check and the write below use the same value.
        java.lang.String filterValue = mFilterValue;

        // Example: after construction the flags are 0x2 and 0x2 & 0x3 = 2, so the text is set;
        // after setFilterValue the flags are 0x1 and 0x1 & 0x3 = 1, so the text is set again.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, filterValue);
        }
    }
}
