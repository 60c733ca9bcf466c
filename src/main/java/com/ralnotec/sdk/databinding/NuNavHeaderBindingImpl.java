/*
 * Implements the nav header binding: it locates the root LinearLayout and three child views by id,
 * tracks pending work in a bit mask, and copies the two strings into the header text views when a
 * rebind runs. Each setter stores its value, raises a dirty bit and calls requestRebind.
 * ViewDataBinding later calls executeBindings, which clears the mask before it writes any text.
 * Variables can be set through the typed setters or by their layout name through
 * setVariable(String, Object). The synchronized blocks guard only dirtyFlags; the view writes
 * happen outside them.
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
import java.lang.String;
import com.ralnotec.sdk.R;

public class NuNavHeaderBindingImpl extends NuNavHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Slot 0 of the bindings array is kept for the root view, so the three ids map to slots 1
        // to 3, which the private constructor reads back.
        viewIdToIndex.put(R.id.back_button, 1);
        viewIdToIndex.put(R.id.menu_header, 2);
        viewIdToIndex.put(R.id.sub_menu_header, 3);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public NuNavHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 slots: the root plus the three mapped child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private NuNavHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Every bit is set at first, so hasPendingBindings reports true even before invalidateAll
        // narrows the mask.
        this.dirtyFlags = -1L;
        rootView = (LinearLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can store this binding on the root
        // view.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 3 sets bits 0 and 1; both setters raise only bit 1 (the value 2).
            dirtyFlags = 3;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed; for example, the mask is 2 right after
            // setAppName.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAppName(@Nullable String appName) {
        this.mAppName = appName;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void setMainMenuTitle(@Nullable String mainMenuTitle) {
        this.mMainMenuTitle = mainMenuTitle;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Sets a variable by its name in the layout. */
    public boolean setVariable(String name, @Nullable Object variable) {
        // A non-String value for either name throws ClassCastException at the cast, while null
        // passes through and is stored as null.
        if ("appName".equals(name)) { setAppName((String) variable); return true; }
        if ("mainMenuTitle".equals(name)) { setMainMenuTitle((String) variable); return true; }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the views are written, so a setter called during the
            // write raises a fresh bit instead of being lost.
            dirtyFlags = 0;
        }
        // A null title leaves the text view's previous text in place instead of clearing it; the
        // same holds for appName below.
        if (mMainMenuTitle != null) {
            subMenuHeader.setText(mMainMenuTitle);
        }
        if (mAppName != null) {
            menuHeader.setText(mAppName);
        }
    }
}
