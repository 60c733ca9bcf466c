/*
 * Binds a RecentlyViewed model to a hotel card and manages the rating badge binding included
 * inside it. setRecentlyViewed stores the model and sets dirty bit 1. executeBindings writes the
 * image URL, the name and the rating-with-location text, then always runs the badge's own pending
 * bindings. Pending checks, full invalidations and lifecycle owner changes are each forwarded to
 * the badge, which keeps parent and child in step. The static block declares the include so that
 * mapBindings builds the badge binding in slot 5.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.model.RecentlyViewed;

public class RecentlyViewedBinding extends RecentlyViewedBaseBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray sparseViewIds;

    private final LinearLayout ratingContainer;
    private final RatingBadgeBinding ratingBadge;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public RecentlyViewedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, bindingIncludes, sparseViewIds));
    }

    public void setRecentlyViewed(RecentlyViewed recentlyViewed) {
        this.recentlyViewed = recentlyViewed;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.recentlyViewed);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localdirtyFlags;
        String imageUrl;
        String localHotelRatingWithLoc;
        String hotelName;
        synchronized (this) {
            localdirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecentlyViewed localRecentlyViewed = this.recentlyViewed;
        imageUrl = null;
        localHotelRatingWithLoc = null;
        hotelName = null;
        // Mask 3 means the model changed (bit 1) or invalidateAll ran (bit 2); otherwise only the
        // badge is refreshed.
        long dirtyFlag = localdirtyFlags & 3;
        if (dirtyFlag != 0 && localRecentlyViewed != null) {
            hotelName = localRecentlyViewed.getHotelName();
            imageUrl = localRecentlyViewed.getImageUrl();
            localHotelRatingWithLoc = localRecentlyViewed.getHotelRatingWithLoc();
        }
        if (dirtyFlag != 0) {
            HotelLandingController.bindUrlWithImageView(this.hotelImage, imageUrl);
            TextViewBindingAdapter.setText(this.ratingText, localHotelRatingWithLoc);
            TextViewBindingAdapter.setText(this.nameText, hotelName);
        }
        // This runs outside the dirty check, so changes made through the badge's own setter are
        // applied even when the card has nothing to rebind.
        executeBindingsOn(ratingBadge);
    }

    /**
     * Returns true if this card or its included badge still has work, so a caller waiting on
     * pending bindings also waits for the badge.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.ratingBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Forwarded so that a full refresh of the card also redraws the badge.
        this.ratingBadge.invalidateAll();
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object o) {
        if (BindingVariables.recentlyViewed == variableId) {
            this.setRecentlyViewed((RecentlyViewed) o);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the badge on the same lifecycle owner as the card.
        this.ratingBadge.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RecentlyViewedBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 goes to the rating text and slot 3 to the name text, following the parent's
        // parameter order.
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.hotelImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingContainer = (LinearLayout) bindings[2];
        this.ratingContainer.setTag(null);
        this.ratingBadge = (RatingBadgeBinding) bindings[5];
        // Registers the badge as a child binding so the framework treats it as part of this one.
        setContainedBinding(this.ratingBadge);
        this.ratingText.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // Six slots, matching the count passed to mapBindings.
        bindingIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The badge layout is included inside the view at index 2, the rating container, and its
        // binding is placed in slot 5.
        bindingIncludes.setIncludes(2, new String[]{"nu_trip_advisor_rating_badge"}, new int[]{5},
                new int[]{R.layout.nu_trip_advisor_rating_badge});
        sparseViewIds = null;
    }
}
