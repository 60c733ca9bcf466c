/*
 * Holds the root view of the footer progress bar layout binding; it binds no data.
 */
package com.ralnotec.donation.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.donation.databinding.NuFooterProgressBarLayoutBinding;

public class FooterProgressBarViewHolder extends RecyclerView.ViewHolder {

    public FooterProgressBarViewHolder(NuFooterProgressBarLayoutBinding binding) {
        super(binding.getRoot());
    }
}
