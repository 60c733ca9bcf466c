package com.ralnotec.donation.viewHolder;

import android.view.View;

import com.ralnotec.donation.model.BaseDonationLandingItem;

/**
 * Landing row for an item type the adapter doesn't know: an empty view with nothing to bind.
 */
public class EmptyViewHolder extends BaseDonationLandingViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(BaseDonationLandingItem baseDonationLandingItem) {
    }
}
