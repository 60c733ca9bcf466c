/*
 * Lists the policies of one room option and hands each row the listener used for policy info taps.
 * updateData swaps both the list and the listener and redraws, so rows pick up a new listener when
 * they are rebound.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.viewholder.HotelRoomOptionsViewHolder;
import com.ralnotec.hotels.viewholder.HotelRoomPolicyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomPolicyAdapter extends RecyclerView.Adapter<HotelRoomPolicyViewHolder> {

    /**
     * Starts empty so the count is 0 before the first updateData.
     */
    private List<Policy> list = new ArrayList<>();
    private HotelRoomOptionsViewHolder.IHotelRoomOptionSelectListener listener;


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateData(List<Policy> policies, HotelRoomOptionsViewHolder.IHotelRoomOptionSelectListener listener) {
        this.listener = listener;
        this.list = policies;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(HotelRoomPolicyViewHolder holder, int position) {
        // The listener is supplied at bind time rather than at creation, so recycled holders
        // always get the current one.
        if(list != null && !list.isEmpty())
            holder.bindView(list.get(position),listener);
    }

    @Override
    public HotelRoomPolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_item_policy, parent, false);
        return new HotelRoomPolicyViewHolder(view);
    }
}
