/*
 * Shows one hotel gallery thumbnail. setGalleryModel stores the model and requests a rebind, and
 * executeBindings loads the model's thumbnail URL into the image view through
 * HotelLandingController.bindUrlWithImageView. The image view is the layout's root, so the
 * bindings array has a single slot and needs no id map.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.ralnotec.hotels.model.HotelGalleryModel;

public class HotelGalleryItemBinding extends HotelGalleryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 marks a new model and 0x2 a full invalidate; -1 makes the first pass bind.
     */
    private long mDirtyFlags = -1L;

    public HotelGalleryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HotelGalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
        );
        // The root is both the bound view and the holder of the root tag, so its mapping tag is
        // cleared before setRootTag attaches this binding.
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a setter during the pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotelGalleryModel galleryModel = this.galleryModel;
        java.lang.String galleryModelThumbnailImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the URL stays null and is still passed to the image adapter.
                if (galleryModel != null) {
                    // read galleryModel.thumbnailImageUrl
                    galleryModelThumbnailImageUrl = galleryModel.getThumbnailImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralnotec.hotels.controller.landing.HotelLandingController.bindUrlWithImageView(this.thumbnailImage, galleryModelThumbnailImageUrl);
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
        // Any id other than GALLERY_MODEL returns false.
        if (BindingVariables.GALLERY_MODEL == variableId) {
            setGalleryModel((HotelGalleryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGalleryModel(@Nullable HotelGalleryModel galleryModel) {
        this.galleryModel = galleryModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.GALLERY_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed; changes inside it show only after setGalleryModel is called
        // again.
        return false;
    }
}
