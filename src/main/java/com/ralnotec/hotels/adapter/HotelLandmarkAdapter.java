/*
 * Shows landmark name strings as summary cards; only view creation is defined here, and holding
 * and binding the strings is left to the base adapter.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.ralnotec.hotels.viewholder.HotelSummaryLandmarkViewHolder;

public class HotelLandmarkAdapter extends BaseHotelRecyclerViewAdapter<String, HotelSummaryLandmarkViewHolder> {

    @Override
    public HotelSummaryLandmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against a detached FrameLayout so the card has layout params without being
        // attached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_summary_landmark_card, new FrameLayout(parent.getContext()), false);
        return new HotelSummaryLandmarkViewHolder(view);
    }
}
