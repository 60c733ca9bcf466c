package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBadgeBinding extends ViewDataBinding {

    public final ConstraintLayout logoContainer;
    public final ImageView logoImage;
    public final TextView ratingValue;

    /**
     * The badge card view is accepted but not kept. Only the logo, its container and the rating
     * text are reachable.
     */
    protected RatingBadgeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView logoImage, CardView badgeLayout, ConstraintLayout logoContainer,
            TextView ratingValue) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.logoContainer = logoContainer;
        this.ratingValue = ratingValue;
    }

    public abstract void setRating(String object);
}
