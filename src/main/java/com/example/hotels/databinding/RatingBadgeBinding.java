/*
 * Abstract binding for a rating badge layout: it exposes the card, the inner layout, the icon and
 * the rating text view, and leaves setRating to a subclass that decides how the rating string
 * reaches those views.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBadgeBinding extends ViewDataBinding {

    public final ConstraintLayout ratingLayout;
    public final ImageView tripAdvisorIcon;
    public final TextView ratingText;
    public final CardView badgeLayout;

    protected RatingBadgeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView tripAdvisorIcon, CardView badgeLayout, ConstraintLayout ratingLayout,
            TextView ratingText) {
        super(bindingComponent, root, localFieldCount);
        this.tripAdvisorIcon = tripAdvisorIcon;
        this.ratingLayout = ratingLayout;
        this.ratingText = ratingText;
        this.badgeLayout = badgeLayout;
    }

    /**
     * Receives the rating as a string; any formatting is left to the implementing class.
     */
    public abstract void setRating(String object);
}
