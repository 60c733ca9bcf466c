/*
 * Shows a room's amenities, one inflated item per amenity, with the data pushed in through
 * updateData.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.hotels.viewholder.HotelRoomAmenityViewHolder;

import java.util.List;

public class HotelRoomAmenitiesAdapter extends RecyclerView.Adapter<HotelRoomAmenityViewHolder> {

    List<HotelAmenity> hotelAmenities;


    @Override
    public int getItemCount() {
        // Reads the list directly, so updateData must have supplied a list before the RecyclerView
        // asks for the count.
        return hotelAmenities.size();
    }

    public void updateData(List<HotelAmenity> hotelAmenities) {
        this.hotelAmenities = hotelAmenities;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HotelRoomAmenityViewHolder holder, int position) {

        // A null or empty list leaves the holder untouched.
        if (hotelAmenities == null || hotelAmenities.isEmpty()) {
            return;
        }
        holder.bindView(hotelAmenities.get(position));

    }


    @NonNull
    @Override
    public HotelRoomAmenityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the real parent without attaching, because RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_item_hotel_amenities, parent, false);
        return new HotelRoomAmenityViewHolder(itemView);
    }

}
