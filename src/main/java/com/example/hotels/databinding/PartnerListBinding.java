/*
 * Binds a partner list layout whose only bound value is a title string shown in titleView.
 * setListTitle stores the string in mFilterValue, sets a dirty bit and schedules a rebind.
 * executeBindings then copies the stored string into the title view whenever either that bit or
 * the full-invalidation bit is set. The list view goes to the superclass, and the root and title
 * view are kept privately.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

public class PartnerListBinding extends FilterListBinding  {

    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final NuTextView titleView;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_partner_list, 2);
    }

    /**
     * Bit 0x1 means the title changed and 0x2 means a full invalidation; both lead to the same
     * text update.
     */
    private long mDirtyFlags = -1L;

    public void setListTitle(@Nullable String listTitle) {
        // A null title is stored as is and later passed to setText.
        this.mFilterValue = listTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listTitle);
        super.requestRebind();
    }

    public PartnerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PartnerListBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[2]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleView = (NuTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listTitle == variableId) {
            setListTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setListTitle call arriving mid-pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String listTitle = this.mFilterValue;

        // Mask 0x3 covers both bits: after setListTitle("Partners") the flags hold 0x1, 0x1 & 0x3
        // is nonzero, and the title view shows the stored string.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, listTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFielId, Object object, int fieldId) {
        return false;
    }
}
