/*
 * Binds one image URL to an ImageView that is itself the root view. setImageUrl stores the string,
 * sets dirty bit 1 and requests a rebind. executeBindings then hands the URL to
 * HotelLandingController.bindUrlWithImageView when bit 1 or the invalidation bit 2 is set.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.ralnotec.hotels.controller.landing.HotelLandingController;

public class ImageUrlBinding extends ImageUrlBaseBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray sparseViewIds;
    private final ImageView imageView;
    private long dirtyFlags;

    public ImageUrlBinding(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped: the root itself, which is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, bindingIncludes, sparseViewIds));
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String localImageUrl;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        localImageUrl = this.imageUrl;
        // A null URL is passed through as it is; no default image is chosen here.
        if ((dirtyFlags & 3) != 0) {
            HotelLandingController.bindUrlWithImageView(this.imageView, localImageUrl);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    /**
     * The cast is unchecked, so a non-String value for the imageUrl id throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object o) {
        if (BindingVariables.imageUrl == variableId) {
            this.setImageUrl((String) o);
            return true;
        } else {
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ImageUrlBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // All bits are set until invalidateAll replaces them with 2, so the first pass always
        // binds.
        this.dirtyFlags = -1;
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        bindingIncludes = null;
        sparseViewIds = null;
    }
}
