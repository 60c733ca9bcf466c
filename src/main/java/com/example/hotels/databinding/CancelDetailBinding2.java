/*
 * Binds a cancellation detail message to a RelativeLayout that holds two text views. A caller
 * hands the message in through setCancelDetail or setVariable, which store it, set a dirty bit and
 * ask for a rebind. executeBindings later reads the bits under the object lock, clears them and
 * writes the message's amount and text strings into the two views. invalidateAll is called from
 * the constructor and forces the same pass, so the views are written once even before any data
 * arrives.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.hotels.BindingVariables;
import com.torverio.hotels.proto.v1.message.CancelDetailData;
import com.ralnotec.sdk.views.NuTextView;

public class CancelDetailBinding2 extends CancelDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 1 means the message was replaced and bit 2 means a full invalidation; the -1 start value
     * is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public CancelDetailBinding2(DataBindingComponent bindingComponent, View root) {

        // mapBindings walks the root and fills a three-slot array, with slot 0 for the root layout
        // and slots 1 and 2 for the text views; with no include or id table, views are found by
        // their binding tags.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CancelDetailBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {

        super(bindingComponent, root, 0, (NuTextView) bindings[2], (NuTextView) bindings[1]);

        mRootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        mRootLayout.setTag(null);
        this.cancelReasonView.setTag(null);
        this.cancelAmountView.setTag(null);
        setRootTag(root);

        invalidateAll();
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
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        CancelDetailData cancelDetailFieldValue = null;
        String amount = null;
        String text = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cancelDetailFieldValue = this.mCancelDetailData;

        // Mask 3 covers both bits, so a setCancelDetail call (flags 1) or an invalidation (flags
        // 2) each lead to a write; with flags 0 the views keep their current text.
        if ((dirtyFlags & 3) != 0) {

            // With no message set, both strings stay null and the views are written with null.
            if (cancelDetailFieldValue != null) {

                amount = cancelDetailFieldValue.getAmount();

                text = cancelDetailFieldValue.getText();
            }
            TextViewBindingAdapter.setText(cancelReasonView, amount);
            TextViewBindingAdapter.setText(cancelAmountView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        if (BindingVariables.cancelDetail == variableId) {
            setCancelDetail((CancelDetailData) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCancelDetail(@Nullable CancelDetailData CancelDetail) {

        this.mCancelDetailData = CancelDetail;
        synchronized (this) {
            mDirtyFlags |= 1;
        }

        notifyPropertyChanged(BindingVariables.cancelDetail);
        super.requestRebind();
    }


}
