/*
 * Generic RecyclerView adapter base that holds a model list and leaves rendering to
 * BaseHotelViewHolder subclasses. When a row is bound, each model goes to its holder with the
 * row's position and the total item count. The holder's bind and unbind run as its view is
 * attached to and detached from the window. Subclasses supply onCreateViewHolder.
 */
package com.ralnotec.hotels.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.viewholder.BaseHotelViewHolder;

import java.util.List;

public abstract class BaseHotelRecyclerViewAdapter<M, V extends BaseHotelViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Stays null when the no-argument constructor is used. getItemCount treats null as an empty
     * list until updateData sets one.
     */
    protected List<M> itemList;

    public BaseHotelRecyclerViewAdapter(List<M> itemList) {
        this.itemList = itemList;
    }

    public BaseHotelRecyclerViewAdapter() {
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public void updateData(List<M> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // Passing getItemCount gives the holder the list size along with its own position, for
        // example position 2 of 3.
        holder.setViewModel(itemList.get(position), position, getItemCount());
    }

    @Override
    public void onViewAttachedToWindow(V holder) {
        super.onViewAttachedToWindow(holder);
        // Each attach is matched by a detach, so bind and unbind calls alternate for a given
        // holder while it moves on and off the window.
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(V holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }
}
