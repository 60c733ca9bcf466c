/*
 * Binds one gallery tile to a model holding an image URL and a caption, which drive an image view
 * and a text view. setGalleryMoreModel stores the model, sets bit 0x1 and schedules a pass.
 * executeBindings then reads both values from the model and applies them whenever bit 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;

public class GalleryMoreItemBinding extends BaseGalleryMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds all three views by their binding tags rather
        // than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public GalleryMoreItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GalleryMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.moreImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the 0x3 mask in executeBindings picks it up alongside
                // the model bit.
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
        // Any other id leaves the model untouched and returns false, so the caller can tell the
        // variable was not accepted here.
        if (BindingVariables.galleryMoreModel == variableId) {
            setGalleryMoreModel((com.ralnotec.hotels.model.GalleryMoreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryMoreModel(com.ralnotec.hotels.model.GalleryMoreModel GalleryMoreModel) {
        this.mGalleryMoreModel = GalleryMoreModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(BindingVariables.galleryMoreModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // pass sets them again and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galleryMoreModelMoreText = null;
        com.ralnotec.hotels.model.GalleryMoreModel galleryMoreModel = mGalleryMoreModel;
        java.lang.String galleryMoreModelImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both values stay null, and null is still applied to the image
                // and the caption. For example, flags 0x1 after a setter give 0x1 & 0x3 = 1, so
                // this block runs.
                if (galleryMoreModel != null) {
                    // read galleryMoreModel.moreText
                    galleryMoreModelMoreText = galleryMoreModel.getMoreText();
                    // read galleryMoreModel.imageUrl
                    galleryMoreModelImageUrl = galleryMoreModel.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindUrlWithImageView(this.moreImage, galleryMoreModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreTextView, galleryMoreModelMoreText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): galleryMoreModel
        flag 1 (0x2L): null
    flag mapping end*/
}
