/*
 * Base binding for a hotel card. It exposes the title, distance, star rating and partner views,
 * plus a nested rating-badge binding, as public final fields; a subclass passes each view once
 * through the protected constructor and none can be replaced afterward.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

public abstract class AbstractHotelCardBinding extends ViewDataBinding {

    public final NuTextView starRatingText;
    public final ImageView partnerImage;
    public final RatingBadgeBinding tripAdvisorLayout;
    public final NuTextView distanceText;
    public final NuTextView partnerText;
    public final NuTextView hotelTitle;


    /**
     * Parameters come in a different order from the field declarations, so a subclass must follow
     * this signature, not the field list, when passing views.
     */
    protected AbstractHotelCardBinding(Object _bindingComponent,
                                       View _root, int _localFieldCount,
                                       ImageView partnerImage,
                                       RatingBadgeBinding tripAdvisorLayout, NuTextView hotelTitle,
                                       NuTextView distanceText,
                                       NuTextView partnerText,
                                       NuTextView starRatingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partnerImage = partnerImage;
        this.tripAdvisorLayout = tripAdvisorLayout;
        this.hotelTitle = hotelTitle;
        this.distanceText = distanceText;
        this.partnerText = partnerText;
        this.starRatingText = starRatingText;
    }
}
