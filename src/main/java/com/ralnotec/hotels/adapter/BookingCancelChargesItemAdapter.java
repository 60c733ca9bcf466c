/*
 * Displays CancelDetailData rows through the shared base adapter. It inflates the amount card
 * layout into a BookingCancelDataViewHolder, and the base class hands each item, its position and
 * the item count to that holder when binding. The list is given at construction and can be
 * replaced through updateData.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.CancelDetailData;
import com.ralnotec.hotels.viewholder.BookingCancelDataViewHolder;

import java.util.List;

public class BookingCancelChargesItemAdapter extends BaseHotelRecyclerViewAdapter<CancelDetailData, BookingCancelDataViewHolder> {

    public BookingCancelChargesItemAdapter(List<CancelDetailData> cancelDetailData) {
        super(cancelDetailData);
    }

    @Override
    public BookingCancelDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new FrameLayout only provides layout parameters; the row is not attached to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_booking_cancel_list_amount_card,
                new FrameLayout(parent.getContext()), false);
        return new BookingCancelDataViewHolder(view);
    }

}
