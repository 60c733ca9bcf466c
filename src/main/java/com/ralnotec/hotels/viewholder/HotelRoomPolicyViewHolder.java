/*
 * Shows one room policy: its title, plus an info icon whose visibility comes from the policy's
 * subtext. Tapping the icon passes the policy to the room option listener supplied with each bind.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.sdk.views.NuTextView;

public class HotelRoomPolicyViewHolder extends RecyclerView.ViewHolder {

    private ImageView policyImage, ivInfo;
    private NuTextView policyTitle;
    private NuTextView policySubText;

    public HotelRoomPolicyViewHolder(View itemView) {
        super(itemView);
        policyImage = itemView.findViewById(R.id.imageView2);
        policyTitle = itemView.findViewById(R.id.tv_policy_title);
        policySubText = itemView.findViewById(R.id.tv_policy_subtext);
        ivInfo = itemView.findViewById(R.id.iv_info_icon);
    }

    public void bindView(final Policy policy, final HotelRoomOptionsViewHolder.IHotelRoomOptionSelectListener listener) {
        policyTitle.setText(policy.getTitle());
       // Boolean.valueOf is true only for the string "true" in any letter case, so any other
       // subtext, including null, hides the icon.
       if(Boolean.valueOf(policy.getSubtext())) {
           ivInfo.setVisibility(View.VISIBLE);
       } else {
           ivInfo.setVisibility(View.GONE);
       }
        // The click listener is replaced on every bind, so a recycled row always reports its
        // newest policy.
        ivInfo.setOnClickListener(view -> {
                    listener.onRoomInfo(policy);
        } );
    }
}
