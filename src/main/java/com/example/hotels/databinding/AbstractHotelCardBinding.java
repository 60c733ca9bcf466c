package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

/**
 * Base for a hotel card with an image, a price binding and four text views.
 */
public abstract class AbstractHotelCardBinding extends ViewDataBinding {

    public final NuTextView actionText;
    public final ImageView imageView;
    public final RatingBadgeBinding priceBinding;
    public final NuTextView subtitleText;
    public final NuTextView detailText;
    public final NuTextView titleText;


    /**
     * The four NuTextView parameters share a type, so passing them out of order compiles but fills
     * the wrong views. Keep title, subtitle, detail, action in this order.
     */
    protected AbstractHotelCardBinding(Object _bindingComponent,
                                       View _root, int _localFieldCount,
                                       ImageView imageView,
                                       RatingBadgeBinding priceBinding, NuTextView titleText,
                                       NuTextView subtitleText,
                                       NuTextView detailText,
                                       NuTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.priceBinding = priceBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
    }
}
