/*
 * Shows a room's gallery images, one inflated item per image, with the data pushed in through
 * updateData.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelGalleryImageData;
import com.ralnotec.hotels.viewholder.HotelRoomGallaryViewHolder;

import java.util.List;

public class HotelRoomGallaryAdapter extends RecyclerView.Adapter<HotelRoomGallaryViewHolder> {

    private List<HotelGalleryImageData> hotelGalleryImageData;

    @Override
    public int getItemCount() {
        // Reads the list directly, so updateData must have supplied a list before the RecyclerView
        // asks for the count.
        return hotelGalleryImageData.size();
    }

    public void updateData(List<HotelGalleryImageData> hotelGalleryImageData) {
        this.hotelGalleryImageData = hotelGalleryImageData;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull HotelRoomGallaryViewHolder holder, int position) {

        // A null or empty list leaves the holder untouched.
        if (hotelGalleryImageData == null || hotelGalleryImageData.isEmpty()) {
            return;
        }
        holder.bindView(hotelGalleryImageData.get(position));

    }

    @NonNull
    @Override
    public HotelRoomGallaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the real parent without attaching, because RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_item_hotel_galary_image, parent, false);
        return new HotelRoomGallaryViewHolder(itemView);
    }

}
