/*
 * Lists cancellation pricing lines, each with a title and a total price, and shows the first row
 * in bold to set it apart from the rest. updateCharges replaces the list and triggers a full
 * rebind. The view holder looks up its two text views once at creation, so binding only needs to
 * set the typeface and the text.
 */
package com.ralnotec.hotels.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.sdk.views.NuTextView;

import java.util.ArrayList;
import java.util.List;

public class BookingCancelChargesAdapter extends RecyclerView.Adapter<BookingCancelChargesAdapter.BookingCancelViewHolder> {

    /**
     * Empty by default, so no rows show until updateCharges is called. The given list is kept by
     * reference.
     */
    private List<GetOrderMetaDataPricingInfo> mGetOrderMetaDataPricingInfoList = new ArrayList<>();

    @Override
    public BookingCancelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_booking_cancel_list_card,
                new FrameLayout(parent.getContext()), false);
        return new BookingCancelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingCancelViewHolder holder, int position) {

        // Rows are recycled, so the other branch must reset the typeface explicitly. Without it, a
        // holder that once showed row 0 would stay bold when reused at other positions.
        if(position == 0) {
            holder.mTvNuTitle.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mTvAmount.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.mTvNuTitle.setTypeface(Typeface.DEFAULT);
            holder.mTvAmount.setTypeface(Typeface.DEFAULT);
        }

        holder.mTvNuTitle.setText(mGetOrderMetaDataPricingInfoList.get(position).getTitle());
        // The total price is shown exactly as returned. It is not formatted here the way
        // AdditionalChargesAdapter formats its amounts.
        holder.mTvAmount.setText(mGetOrderMetaDataPricingInfoList.get(position).getTotalPrice());
    }

    @Override
    public int getItemCount() {
        return this.mGetOrderMetaDataPricingInfoList.size();
    }

    /**
     * The list must not be null, because getItemCount calls size on it directly.
     */
    public void updateCharges(List<GetOrderMetaDataPricingInfo> getOrderMetaDataPricingInfoList) {
        this.mGetOrderMetaDataPricingInfoList = getOrderMetaDataPricingInfoList;
        notifyDataSetChanged();
    }

   public class BookingCancelViewHolder extends RecyclerView.ViewHolder {
       NuTextView mTvNuTitle;
       NuTextView mTvAmount;

        public BookingCancelViewHolder(View itemView) {
            super(itemView);

            mTvNuTitle = itemView.findViewById(R.id.tv_text);
            mTvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }

}
