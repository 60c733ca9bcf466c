/*
 * Binds one amenity model to a row. setAmenity stores the model, marks it dirty and requests a
 * rebind. The later executeBindings pass writes the title into the text view and sends the image
 * URL through HotelLandingController.bindUrlWithImageView. A long bit mask, read and written while
 * synchronized on the binding, records what changed: bit 1 for the amenity and bit 2 for a full
 * invalidation. The private constructor takes the views that mapBindings found, clears their tags
 * and forces a first full bind.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.hotels.BindingVariables;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.sdk.views.NuTextView;

public class AmenityBinding extends AmenityBaseBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray sparseViewIds;
    private final NuTextView amenityTitleText;
    private final RelativeLayout rootLayout;
    /**
     * Bit 1 means the amenity changed and bit 2 means invalidateAll was called; executeBindings
     * reads and clears the mask under the binding's lock.
     */
    private long dirtyFlags;

    public AmenityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingIncludes,
                sparseViewIds));
    }

    public void setAmenity(HotelAmenityModel amenity) {
        this.amenity = amenity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.amenity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String imageUrl;
        long dirtyFlags;
        String amenityTitle;
        HotelAmenityModel amenity;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        amenity = this.amenity;
        imageUrl = null;
        amenityTitle = null;
        // Mask 3 covers both bits, so a new amenity and a full invalidation both lead to a rebind;
        // if setAmenity follows invalidateAll before the pass runs, the flags are 2 | 1 = 3.
        long safeDirtyFlags = dirtyFlags & 3;
        if (safeDirtyFlags != 0 && amenity != null) {
            amenityTitle = amenity.getAmenityTitle();
            imageUrl = amenity.getImageUrl();
        }
        // A null amenity still reaches the adapters here, with a null title and URL, instead of
        // being skipped.
        if (safeDirtyFlags != 0) {
            HotelLandingController.bindUrlWithImageView(this.amenityImage, imageUrl);
            TextViewBindingAdapter.setText(this.amenityTitleText, amenityTitle);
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

    public boolean setVariable(int variableId, Object o) {
        if (BindingVariables.amenity == variableId) {
            this.setAmenity((HotelAmenityModel) o);
            return true;
        } else {
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private AmenityBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1]);
        // All bits are set until invalidateAll below replaces the value with 2.
        this.dirtyFlags = -1;
        this.amenityImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amenityTitleText = (NuTextView) bindings[2];
        this.amenityTitleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        bindingIncludes = null;
        sparseViewIds = null;
    }
}
