/*
 * Supplies recently viewed hotel cards to a RecyclerView; only holder creation is defined here,
 * and binding is left to the base adapter.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.hotels.R;
import com.ralnotec.hotels.model.RecentlyViewed;
import com.ralnotec.hotels.viewholder.RecentlyViewedViewHolder;

public class RecentViewedHotelListAdapter extends
    BaseHotelRecyclerViewAdapter<RecentlyViewed, RecentlyViewedViewHolder> {

    @Override
    public RecentlyViewedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.nu_recent_viewed_hotel_card,
                new FrameLayout(parent.getContext()), false);
        return new RecentlyViewedViewHolder(inflate);
    }

}
