/*
 * Supplies popular-destination cards to a RecyclerView; only holder creation is defined here, and
 * item binding is left to the base adapter.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.hotels.R;
import com.ralnotec.hotels.model.PopularDestination;
import com.ralnotec.hotels.viewholder.PopularDestinationViewHolder;

public class PopularDestinationRecyclerViewAdapter extends
    BaseHotelRecyclerViewAdapter<PopularDestination, PopularDestinationViewHolder> {

    @Override
    public PopularDestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.nu_popular_destination_card,
                new FrameLayout(parent.getContext()), false);
        return new PopularDestinationViewHolder(inflate);
    }
}
