/*
 * Lists room-and-guest cards and merges the RoomGuestModel emissions from every card's holder into
 * one adapter-level subject, exposed by getRoomGuestModelPublishSubject. That subject exists only
 * while the adapter is attached to a RecyclerView. It is created on attach and completed and
 * cleared on detach, and holders created in between are connected to it.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.viewholder.RoomGuestViewHolder;

import j.d.k0.b;

import java.util.List;

public class RoomGuestAdapter extends BaseHotelRecyclerViewAdapter<RoomGuestModel, RoomGuestViewHolder> {

    private static final String TAG = "RoomGuestAdapter";
    private b<RoomGuestModel> roomGuestModelPublishSubject;

    private void registerPublishSubject(RoomGuestViewHolder holder) {
        // The adapter's subject is subscribed as an observer of the holder's subject, so each
        // model the holder emits is pushed on through the adapter's subject.
        holder.getRoomGuestModelPublishSubject().subscribe(roomGuestModelPublishSubject);
    }


    /**
     * Returns null before the first attach and after a detach, so callers should fetch it while
     * attached.
     */
    public b<RoomGuestModel> getRoomGuestModelPublishSubject() {
        return roomGuestModelPublishSubject;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        roomGuestModelPublishSubject = b.d();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Completing first ends the stream for current subscribers before the reference is
        // dropped; a later attach creates a new subject.
        roomGuestModelPublishSubject.onComplete();
        roomGuestModelPublishSubject = null;
    }

    @Override
    public void updateData(List<RoomGuestModel> itemList) {
        // Replaces the list reference outright and redraws every row.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RoomGuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.nu_room_guest_card,
                new FrameLayout(parent.getContext()), false);
        RoomGuestViewHolder viewHol = new RoomGuestViewHolder(inflate);
        // Holders are connected once when created, not on each bind, so a recycled holder keeps
        // its single subscription.
        registerPublishSubject(viewHol);
        return viewHol;
    }

}
