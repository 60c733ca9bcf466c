/*
 * Concrete binding for a menu row whose only data is a HamburgerItem. The constructor maps the
 * root, the icon and the title into a three-slot array, marks everything dirty and requests a
 * first rebind. setMenuItem stores the item, raises the value-2 bit of dirtyFlags and requests a
 * rebind. executeBindings later clears all flags and copies the item's name into the title. The
 * icon is located here, but these bindings never write to it.
 */
package com.ralnotec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.common.master.proto.messages.HamburgerItem;
import com.ralnotec.sdk.R;

public class NuItemHambergerMenuBindingImpl extends NuItemHambergerMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        // No included layouts; only the ids below are mapped.
        includedLayouts = null;
        // Slot 0 is the root; slots 1 and 2 must match the casts in the private constructor.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.menu_icon, 1);
        viewIdToIndex.put(R.id.menu_title, 2);
    }

    /**
     * Value 1 is set by invalidateAll and value 2 by setMenuItem, so 3 means both are pending.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public NuItemHambergerMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the icon and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }

    private NuItemHambergerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // -1L marks all bits dirty until invalidateAll sets the value to 3.
        this.dirtyFlags = -1L;
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 3 covers the general bit and the menuItem bit together, so a full refresh also
            // rewrites the title.
            dirtyFlags = 3;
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
    public void setMenuItem(@Nullable HamburgerItem menuItem) {
        this.mMenuItem = menuItem;
        synchronized (this) {
            // OR keeps bits already pending: after invalidateAll the value stays 3, and starting
            // from 0 it becomes 2.
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    /**
     * No numeric variable id is accepted; the item is set by name below or through setMenuItem.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Sets a variable by its name in the layout. */
    public boolean setVariable(String name, @Nullable Object variable) {
        // Only the name menuItem is accepted, and any other name returns false; a non-null value
        // that is not a HamburgerItem makes the cast throw ClassCastException.
        if ("menuItem".equals(name)) { setMenuItem((HamburgerItem) variable); return true; }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a setMenuItem arriving during the pass
            // schedules another rebind.
            dirtyFlags = 0;
        }
        // With a null item the title keeps its earlier text, because nothing clears it.
        if (mMenuItem != null) {
            // Every rebind rewrites the title from the current item, whichever bit was set.
            menuTitle.setText(mMenuItem.getName());
        }
    }
}
