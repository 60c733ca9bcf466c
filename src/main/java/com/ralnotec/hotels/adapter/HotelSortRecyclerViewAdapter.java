/*
 * Lists hotel sort options, each with a radio button, and publishes the chosen option. A holder's
 * tap calls onSelectItem, which records the position, passes the option to the subject's onNext
 * and redraws so the radio buttons follow the new position. The disposable container is shared
 * with every view holder and handed to RxUtil.onLifeCycleUnsubscribe when the adapter leaves the
 * RecyclerView.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.example.hotels.databinding.BaseSortingOptionBinding;
import com.torverio.hotels.proto.v1.message.HotelSortingOption;
import com.ralnotec.hotels.viewholder.HotelSortViewHolder;
import com.ralnotec.sdk.provider.RxUtil;

import j.d.c0.a;
import j.d.k0.b;

/**
 * Adapter for the hotel sorting options; marks the selected option and emits it
 * through the given subject.
 */

public class HotelSortRecyclerViewAdapter extends
        BaseHotelRecyclerViewAdapter<HotelSortingOption, HotelSortViewHolder> implements HotelSortViewHolder.ISortAdapterCallback {


    /**
     * Starts at 0, so the first option appears checked before any tap.
     */
    private int mSelectedItemPos = 0;
    private b<HotelSortingOption> sortHotelsClickSubject;
    private a compositeDisposable;


    public HotelSortRecyclerViewAdapter(b<HotelSortingOption> sortHotelsClickSubject) {
        compositeDisposable = new a();
        this.sortHotelsClickSubject = sortHotelsClickSubject;
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Hands the container holding all holders' subscriptions to RxUtil before the detach
        // completes.
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onSelectItem(int position, HotelSortingOption sortingOption) {
        this.mSelectedItemPos = position;
        this.sortHotelsClickSubject.onNext(sortingOption);
        // Redraws every row, because the previously checked row must also be unchecked.
        notifyDataSetChanged();
    }

    @Override
    public HotelSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_sort_list_card, new FrameLayout(parent.getContext()), false);
        return new HotelSortViewHolder(v, this, compositeDisposable);
    }

    @Override
    public void onBindViewHolder(HotelSortViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Checks only the row whose position equals mSelectedItemPos. The state is set on every
        // bind so recycled rows don't keep an old state.
        boolean isChecked = position == mSelectedItemPos;
        ((BaseSortingOptionBinding) holder.getViewDataBinding()).radioButton.setChecked(isChecked);
    }
}
