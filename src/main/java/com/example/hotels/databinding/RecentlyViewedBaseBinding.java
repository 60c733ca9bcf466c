/*
 * Abstract base for a recently viewed hotel card: it exposes the hotel image, name text and rating
 * text views, and holds the RecentlyViewed model that the subclass binds into them.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.model.RecentlyViewed;

public abstract class RecentlyViewedBaseBinding extends ViewDataBinding {

    public final ImageView hotelImage;
    public final TextView nameText;
    public final TextView ratingText;
    protected RecentlyViewed recentlyViewed;

    /**
     * The rating text parameter comes before the name text parameter, so callers must pass the
     * views in that order.
     */
    protected RecentlyViewedBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView hotelImage, TextView ratingText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.hotelImage = hotelImage;
        this.ratingText = ratingText;
        this.nameText = nameText;
    }
}
