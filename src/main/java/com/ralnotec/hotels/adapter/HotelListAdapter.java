/*
 * Shows hotel listings as cards and publishes a tapped listing to a subject the caller provides.
 * updateData replaces the whole list and rebinds. Each bind sets the holder's view model from the
 * item's hotel data and installs a click listener. Holders are told to bind and unbind as they
 * enter and leave the window, tying their work to visible rows.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelListingItem;
import com.ralnotec.hotels.viewholder.HotelListViewHolder;

import j.d.k0.b;

import java.util.List;

public class HotelListAdapter extends RecyclerView.Adapter<HotelListViewHolder> {

    /**
     * Optional. Taps are ignored while it is null.
     */
    private b<HotelListingItem> hotelListingItemPublishSubject;
    /**
     * Null until updateData is first called, and getItemCount treats that as an empty list.
     */
    private List<HotelListingItem> hotelInfoList;

    /**
     * method to display items on list
     */

    @Override
    public void onBindViewHolder(@NonNull final HotelListViewHolder holder, final int position) {
            holder.setViewModel(hotelInfoList.get(position).getHotelItemData());
        setItemClickListener(holder, position);
    }

    private void setItemClickListener(@NonNull final HotelListViewHolder holder, final int position) {
        // The listener looks up the item at tap time in the current list, using the position given
        // when the holder was bound.
        holder.itemView.setOnClickListener(v -> {
            if (hotelListingItemPublishSubject != null) {
                hotelListingItemPublishSubject.onNext(hotelInfoList.get(position));
            }
        });
    }

    public HotelListAdapter() {

    }

    /**
     * Method to get the value and refresh hotel list
     *
     * @param hotelInfoList HotelList
     */
    public void updateData(List<HotelListingItem> hotelInfoList) {
        // The list is kept by reference and every row is rebound, so no per-item change animations
        // run.
        this.hotelInfoList = hotelInfoList;
        notifyDataSetChanged();
    }

    public void setHotelListingItemPublishSubject(b<HotelListingItem> subject) {
        this.hotelListingItemPublishSubject = subject;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before updateData supplies data.
        if (hotelInfoList == null || hotelInfoList.size() == 0) {
            return 0;
        }
        return hotelInfoList.size();
    }

    @Override
    public HotelListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view
                = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_listing_card, new FrameLayout(parent.getContext()), false);

        return new HotelListViewHolder(view);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(HotelListViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Calls bind each time the holder's view enters the window, and unbind when it leaves, so
        // one holder may bind many times while scrolling.
        holder.bind();

    }

    @Override
    public void onViewDetachedFromWindow(HotelListViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

}
