/*
 * Plain RecyclerView holder for a booking row that looks up its image and three text views once,
 * then fills them from BookingData on each bind.
 */
package com.ralnotec.hotels.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.ralnotec.sdk.utilities.ImageUtils;

public class BookingsViewHolder extends RecyclerView.ViewHolder {

    private ImageView mHotelImage;
    private TextView mHotelDetails;
    private TextView mGuestDetails;
    private TextView mDates;

    public BookingsViewHolder(View itemView) {
        super(itemView);
        // Looking the views up here keeps findViewById out of the per-bind path.
        mHotelImage = itemView.findViewById(R.id.iv_hotel_img);
        mHotelDetails = itemView.findViewById(R.id.tv_hotel_location);
        mGuestDetails = itemView.findViewById(R.id.tv_hotel_guest_detail);
        mDates = itemView.findViewById(R.id.tv_hotel_date);
    }

    public void bind(BookingData bookingData, Context context) {
        // The large placeholder drawable shows while the hotel image loads.
        ImageUtils.loadImageWithImagePlaceholder(mHotelImage, bookingData.getImageUrl(), R.drawable.nu_placeholder_icon_large);
        mDates.setText(bookingData.getTravelDate());
        mHotelDetails.setText(bookingData.getHotelName());
        mGuestDetails.setText(bookingData.getGuestDetail());
    }
}
