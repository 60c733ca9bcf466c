/*
 * Binds a gallery thumbnail card: one variable, a HotelGalleryModel, drives the card's single
 * image view. setVariable stores the model and marks bit 0x2 dirty, invalidateAll marks bit 0x1,
 * and both request a rebind. executeBindings takes and clears the flags under this object's lock,
 * then hands the model's thumbnail url to HotelLandingController.bindUrlWithImageView if either
 * bit was set.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelGalleryModel;

/** Binding of nu_gallery_thumbnail_card: a photo's thumbnail, loaded from the galleryThumbnail model's thumbnail url. */
public class GalleryThumbnailBindingImpl extends GalleryThumbnailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_gallery_thumbnail, 1);
    }

    /**
     * Image view from slot 1; kept here instead of in the base class.
     */
    private final ImageView mboundView1;
    /**
     * Last model passed to setVariable; may be null.
     */
    private HotelGalleryModel mGalleryThumbnail;
    /**
     * Bit 0x1 stands for a full rebind and bit 0x2 for a new model.
     */
    private long mDirtyFlags = -1L;

    public GalleryThumbnailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private GalleryThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (ImageView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused and leaves the model unchanged.
        if (BindingVariables.galleryThumbnail != variableId) return false;
        mGalleryThumbnail = (HotelGalleryModel) variable;
        synchronized (this) {
            // ORed in, so a pending full rebind bit is kept alongside it.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so a pending 0x2 is replaced; the 0x3 mask in executeBindings
            // still covers 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setVariable made during
            // binding sets fresh flags and leads to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: after setVariable the flags are 0x2, and 0x2 & 0x3 = 0x2, so the
        // image is bound; after invalidateAll, 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model gives a null url here rather than a call on a null reference.
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindUrlWithImageView(mboundView1,
                    mGalleryThumbnail == null ? null : mGalleryThumbnail.getThumbnailImageUrl());
        }
    }
}
