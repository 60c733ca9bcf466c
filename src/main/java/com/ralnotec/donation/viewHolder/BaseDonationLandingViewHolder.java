/*
 * Common type for donation landing sections, so an adapter can bind any section through bindData;
 * each subclass casts the item to its own wrapper type.
 */
package com.ralnotec.donation.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.donation.model.BaseDonationLandingItem;

public abstract class BaseDonationLandingViewHolder extends RecyclerView.ViewHolder {
    public BaseDonationLandingViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(BaseDonationLandingItem baseDonationLandingItem);
}
