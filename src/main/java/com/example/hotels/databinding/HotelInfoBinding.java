/*
 * Exposes the views of a hotel stay summary card as public fields: a nested hotel card header
 * binding, an icon, the root container, and text views for price, nights, tax, total, date range,
 * rooms, guests and location. A concrete subclass maps these from its inflated layout and passes
 * them to the constructor, which keeps them as final fields. No binding variables are declared, so
 * any values are set by the code that holds this binding.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.TintableImageView;

public abstract class HotelInfoBinding extends ViewDataBinding {
    @NonNull
    public final TintableImageView iconView;
    @NonNull
    public final RelativeLayout rootContainer;
    /**
     * Nested binding of its own type, so callers reach the header's views through it rather than
     * through this class.
     */
    @NonNull
    public final HotelCardBinding headerBinding;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView priceView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView nightsView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView taxView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView totalView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView dateRangeView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView roomsView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView guestsView;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView locationView;

    protected HotelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView headerIconView
        , TintableImageView iconView
        , android.widget.RelativeLayout rootContainer
        , HotelCardBinding headerBinding
        , android.widget.LinearLayout detailsLayout
        , com.ralnotec.sdk.views.NuTextView priceView
        , com.ralnotec.sdk.views.NuTextView nightsView
        , com.ralnotec.sdk.views.NuTextView taxView
        , com.ralnotec.sdk.views.NuTextView totalView
        , com.ralnotec.sdk.views.NuTextView dateRangeView
        , com.ralnotec.sdk.views.NuTextView roomsView
        , com.ralnotec.sdk.views.NuTextView guestsView
        , com.ralnotec.sdk.views.NuTextView locationView
    ) {
        // _localFieldCount goes to the base class, which sizes its table of observed local fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootContainer = rootContainer;
        this.headerBinding = headerBinding;
        this.priceView = priceView;
        this.nightsView = nightsView;
        this.taxView = taxView;
        this.totalView = totalView;
        this.dateRangeView = dateRangeView;
        this.roomsView = roomsView;
        this.guestsView = guestsView;
        this.locationView = locationView;
    }
}
