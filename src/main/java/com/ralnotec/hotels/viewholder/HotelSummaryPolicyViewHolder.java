/*
 * Holds the title and icon views of a hotel summary policy row. It has no bind method, so whatever
 * code fills these package-private fields must set them directly.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

public class HotelSummaryPolicyViewHolder extends RecyclerView.ViewHolder {
    NuTextView mTitle;
    ImageView mIcon;

    public HotelSummaryPolicyViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_title);
        mIcon = itemView.findViewById(R.id.iv_icon);
    }
}
