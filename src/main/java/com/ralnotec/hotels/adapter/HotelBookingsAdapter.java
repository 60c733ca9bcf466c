/*
 * Shows a growing list of bookings and reports taps. A click on a row passes its BookingData to
 * onNext of the object created by b.d(), which callers get from getBookingDataPublishSubject.
 * updateBookingList appends each new batch of results and signals only the inserted range.
 * BookingsViewHolder fills each row from its BookingData and the Context given at construction.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.ralnotec.hotels.viewholder.BookingsViewHolder;

import j.d.k0.b;

import java.util.ArrayList;
import java.util.List;

public class HotelBookingsAdapter extends RecyclerView.Adapter<BookingsViewHolder> {

    /**
     * Owned by the adapter and only ever appended to, so the positions of rows already shown never
     * change.
     */
    private List<BookingData> mBookingDataList;
    private Context mContext;

    private b<BookingData> bookingDataPublishSubject = b.d();


    public HotelBookingsAdapter(Context context) {
        this.mContext = context;
        mBookingDataList = new ArrayList<>();
    }

    public b<BookingData> getBookingDataPublishSubject() {
        return bookingDataPublishSubject;
    }

    @Override
    public BookingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_item_booking, parent, false);
        return new BookingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingsViewHolder holder, final int position) {
        // The listener captures the position at bind time. It stays correct because items are only
        // added at the end, never removed or moved.
        holder.itemView.setOnClickListener(view -> {
            // Tracking callbacks around the click handling
            h.f.a.a.a.g(view);
            try {
                bookingDataPublishSubject.onNext(mBookingDataList.get(position));
            } finally {
                h.f.a.a.a.h();
            }
        });

        holder.bind(mBookingDataList.get(position), mContext);
    }

    @Override
    public int getItemCount() {
        return mBookingDataList.size();
    }

    public void updateBookingList(List<BookingData> bookingDataList) {
        // Null is ignored. An empty list appends nothing and notifies an empty range.
        if (bookingDataList == null) {
            return;
        }
        // With 10 bookings and 5 new ones, the new items are appended and positions 10 to 14 are
        // announced as inserted, so existing rows keep their views.
        int insertStart = mBookingDataList.size();
        mBookingDataList.addAll(bookingDataList);
        notifyItemRangeInserted(insertStart, bookingDataList.size());
    }
}
