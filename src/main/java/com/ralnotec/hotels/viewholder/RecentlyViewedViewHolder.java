/*
 * Binds a RecentlyViewed model into its list row; the base view holder does the binding, and this
 * class supplies only the recentlyViewed variable id.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.RecentViewedHotelsBaseBinding;
import com.ralnotec.hotels.model.RecentlyViewed;

public class RecentlyViewedViewHolder extends BaseHotelViewHolder<RecentViewedHotelsBaseBinding, RecentlyViewed> {
    public RecentlyViewedViewHolder(View view) {
        super(view);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.recentlyViewed;
    }
}
