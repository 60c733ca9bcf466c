/*
 * Shows the hotel's summary policies, one card per policy. Each card shows the title and subtext
 * on a single line, with an icon chosen by matching the title against check-in and check-out text.
 * The view holder caches its two views so binding only sets text and image.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.Policy;
import com.ralnotec.sdk.views.NuTextView;

import java.util.ArrayList;
import java.util.List;

public class HotelSummaryPolicyAdapter extends RecyclerView.Adapter<HotelSummaryPolicyAdapter.HotelSummaryPolicyViewHolder>  {

    private List<Policy> policies = new ArrayList<>();

    @Override
    public int getItemCount() {
        return policies.size();
    }

    public void updateData(List<Policy> policies) {
        this.policies = policies;
    }

    @Override
    public void onBindViewHolder(HotelSummaryPolicyAdapter.HotelSummaryPolicyViewHolder holder, int position) {

        // The title and subtext are joined with the nu_space string resource between them.
        String desc = policies.get(position).getTitle() + holder.itemView.getContext().getString(R.string.nu_space) + policies.get(position).getSubtext();
        holder.mTitle.setText(desc);
        // The title is tested against the nu_checkin string resource first and then nu_checkout. A
        // title containing neither leaves the icon as it is.
        if(policies.get(position).getTitle().contains(holder.itemView.getContext().getString(R.string.nu_checkin)))  {
            holder.mIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.nu_ic_checkout));
        } else if(policies.get(position).getTitle().contains(holder.itemView.getContext().getString(R.string.nu_checkout)))  {
            holder.mIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.nu_ic_checkin));
        }
    }

    @Override
    public HotelSummaryPolicyAdapter.HotelSummaryPolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_hotel_summary_policy_card,
                        new FrameLayout(parent.getContext()), false);
        return new HotelSummaryPolicyAdapter.HotelSummaryPolicyViewHolder(v);
    }

    /**
     * Looks up the title text view and the icon once per card, so binding doesn't repeat
     * findViewById.
     */
    public class HotelSummaryPolicyViewHolder extends RecyclerView.ViewHolder {
        NuTextView mTitle;
        ImageView mIcon;
        public HotelSummaryPolicyViewHolder(View itemView) {
            super(itemView);
            mTitle = (NuTextView) itemView.findViewById(R.id.tv_title);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
