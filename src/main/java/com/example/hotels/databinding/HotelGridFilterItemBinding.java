/*
 * Renders one grid filter item from a HotelGridFilterItemModel. setItemModel stores the model and
 * requests a rebind; executeBindings reads the model's HotelGridFilterItemData and writes its
 * image URL to the tintable image through HotelLandingController.bindUrlWithImageView and its text
 * to the tintable text view. All three slots are found by tag, so no id map is needed.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;

public class HotelGridFilterItemBinding extends HotelGridFilterItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 marks a new model and 0x2 a full invalidate; -1 makes the first pass bind.
     */
    private long mDirtyFlags = -1L;

    public HotelGridFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HotelGridFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ralnotec.sdk.views.TintableImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.ralnotec.sdk.views.TintableTextView) bindings[2]
        );
        this.itemImage.setTag(null);
        this.itemLayout.setTag(null);
        this.itemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call during the pass marks the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotelGridFilterItemModel itemModel = this.itemModel;
        com.torverio.hotels.proto.v1.message.HotelGridFilterItemData itemModelHotelGridFilterItemData = null;
        java.lang.String itemModelHotelGridFilterItemDataText = null;
        java.lang.String itemModelHotelGridFilterItemDataImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Two null checks in a row: a null model or null item data leaves both the text
                // and the URL null, and the views are still updated with those nulls.
                if (itemModel != null) {
                    // read itemModel.hotelGridFilterItemData
                    itemModelHotelGridFilterItemData = itemModel.getHotelGridFilterItemData();
                }


                if (itemModelHotelGridFilterItemData != null) {
                    // read itemModel.hotelGridFilterItemData.text
                    itemModelHotelGridFilterItemDataText = itemModelHotelGridFilterItemData.getText();
                    // read itemModel.hotelGridFilterItemData.imageUrl
                    itemModelHotelGridFilterItemDataImageUrl = itemModelHotelGridFilterItemData.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both values come from the same item data object read above, so image and text always
            // match one snapshot.
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindUrlWithImageView(this.itemImage, itemModelHotelGridFilterItemDataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, itemModelHotelGridFilterItemDataText);
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ITEM_MODEL is accepted; other ids return false.
        if (BindingVariables.ITEM_MODEL == variableId) {
            setItemModel((HotelGridFilterItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable HotelGridFilterItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.ITEM_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed; changes inside it show only after setItemModel is called
        // again.
        return false;
    }
}
