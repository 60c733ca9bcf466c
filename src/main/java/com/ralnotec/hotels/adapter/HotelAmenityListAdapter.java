/*
 * Lists HotelAmenityModel entries in the hotel summary. It inflates one amenity list card per item
 * and leaves binding to the base adapter, which passes each model to its
 * HotelSummaryAmenityListViewHolder. With no list constructor, it shows nothing until updateData
 * supplies a list.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.viewholder.HotelSummaryAmenityListViewHolder;

public class HotelAmenityListAdapter extends BaseHotelRecyclerViewAdapter<HotelAmenityModel, HotelSummaryAmenityListViewHolder> {

    @Override
    public HotelSummaryAmenityListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_summary_amenity_list_card, new FrameLayout(parent.getContext()), false);
        return new HotelSummaryAmenityListViewHolder(view);
    }
}
