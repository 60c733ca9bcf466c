/*
 * Binds an item layout made of a card root, two images, a progress bar and four NuTextView fields,
 * holding view references only. A static table gives each view with an id its own slot. The public
 * constructor fills an eight-slot array from the view tree, and the private one casts those slots
 * into the superclass fields. With no variables or observed fields, a rebind only clears the dirty
 * flag that invalidateAll sets.
 */
package com.ralnotec.donation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.donation.R;
import com.ralnotec.sdk.views.NuTextView;

public class NuProgramNgoCauseItemBindingImpl extends NuProgramNgoCauseItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // maps view ids to their index in the bindings array
    static {
        // Slot 0 is the root card, so the seven ids take slots 1 to 7, and the count 8 passed to
        // mapBindings must match that total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_recommended_cause, 1);
        sViewsWithIds.put(R.id.txtRecommendedCauseTag, 2);
        sViewsWithIds.put(R.id.imgLocation, 3);
        sViewsWithIds.put(R.id.txtRecommendedCauseCategoryName, 4);
        sViewsWithIds.put(R.id.txtRecommendedCauseLocation, 5);
        sViewsWithIds.put(R.id.txtRecommendedCauseProgramName, 6);
        sViewsWithIds.put(R.id.progressBarImage, 7);
    }

    /**
     * Starts nonzero so hasPendingBindings reports pending work before the first executeBindings.
     * Every read and write happens while holding this object's monitor.
     */
    private long mDirtyFlags = -1;

    public NuProgramNgoCauseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NuProgramNgoCauseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of id order to fit the superclass parameter order. A slot
        // number changed in the table must be changed in the matching cast here, or a
        // ClassCastException or a mismatched view results.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ProgressBar) bindings[7]
                , (NuTextView) bindings[4]
                , (NuTextView) bindings[5]
                , (NuTextView) bindings[6]
                , (NuTextView) bindings[2]
        );
        // Clears the layout tag that data binding left on the root card, before setRootTag ties
        // this binding to the root view.
        cardViewRecommendedCause.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
