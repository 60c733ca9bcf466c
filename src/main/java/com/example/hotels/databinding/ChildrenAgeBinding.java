/*
 * Concrete binding for a child-age row. It finds the root, a title text view and the age spinner,
 * and it writes the ChildrenAge model's title into the text view. setChildrenAge stores the model,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes
 * and clears the flags under the lock, then sets the title text if either bit was set.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.hotels.model.ChildrenModel;
import com.ralnotec.sdk.views.NuTextView;

public class ChildrenAgeBinding extends AbstractChildrenAgeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final NuTextView titleText;
    private long mDirtyFlags;

    public ChildrenAgeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the title text and 2 the spinner; only the spinner
        // is found through the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChildrenAgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatSpinner) bindings[2], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.titleText = (NuTextView) bindings[1];
        this.titleText.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_age_spinner, 2);
    }

    public void setChildrenAge(ChildrenModel.ChildrenAge childrenAge) {
        this.childrenAge = childrenAge;

        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding before scheduling the rebind that updates the text.
        this.notifyPropertyChanged(BR.childrenAge);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            // Reading and clearing in one locked block keeps a flag that another thread sets
            // during binding for the next pass, instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = null;
        ChildrenModel.ChildrenAge age = this.childrenAge;
        // Mask 3 covers bit 1 (model set) and bit 2 (invalidateAll). For example, after
        // construction dirtyFlags is 2, so setText runs even though no model has been set and the
        // title is null.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L && age != null) {
            title = age.getTitle();
        }

        // With a null model, setText is still called with a null title whenever either bit is set.
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.childrenAge == variableId) {
            this.setChildrenAge((ChildrenModel.ChildrenAge) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        sIncludes = null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
