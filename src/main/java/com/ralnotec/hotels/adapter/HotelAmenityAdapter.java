/*
 * Shows HotelAmenitiesData items, one amenity card per entry, through the shared base adapter. It
 * has no constructor that takes a list, so the list starts null and the adapter reports zero items
 * until updateData is called.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelAmenitiesData;
import com.ralnotec.hotels.viewholder.HotelAmenityViewHolder;

import java.util.List;

public class HotelAmenityAdapter extends BaseHotelRecyclerViewAdapter<HotelAmenitiesData, HotelAmenityViewHolder> {

    @Override
    public void updateData(List<HotelAmenitiesData> hotelAmenitiesData) {
        // Behaves like the base updateData: it stores the reference and triggers a full rebind.
        this.itemList = hotelAmenitiesData;
        notifyDataSetChanged();
    }

    @Override
    public HotelAmenityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_amenity_card, new FrameLayout(parent.getContext()), false);
        return new HotelAmenityViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses
        // one position's holder for another. onCreateViewHolder ignores the type and inflates the
        // same layout every time.
        return position;
    }
}
