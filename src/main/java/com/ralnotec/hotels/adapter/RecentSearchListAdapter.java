/*
 * Lists recent hotel searches and turns a tap on a card into an emission of that card's
 * HotelSearch on a subject, which callers get from getRecentSearchSubject. Click subscriptions are
 * made while binding and collected in disposable. That holder is created when the adapter attaches
 * to a RecyclerView and passed to RxUtil.onLifeCycleUnsubscribe on detach.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.viewholder.RecentSearchesViewHolder;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.provider.RxUtil;

import j.d.k0.b;

public class RecentSearchListAdapter extends
    BaseHotelRecyclerViewAdapter<HotelSearch, RecentSearchesViewHolder> {

    private b<HotelSearch> recentSearchSubject;
    private j.d.c0.a disposable;

    public RecentSearchListAdapter() {
        // Created once in the constructor, so the same subject is handed out for the adapter's
        // whole life.
        recentSearchSubject = b.d();
    }

    private void onRecentSearchClick(final int position, Object object) throws Exception {
        // Looks the item up by the position captured when the holder was bound.
        recentSearchSubject.onNext(itemList.get(position));
    }

    public b<HotelSearch> getRecentSearchSubject() {
        return recentSearchSubject;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new holder is made on each attach, because the previous one was handed to RxUtil on
        // detach; a bind before the first attach would find it null.
        disposable = new j.d.c0.a();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RxUtil.onLifeCycleUnsubscribe(disposable);
    }

    @Override
    public RecentSearchesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.nu_recent_search_card,
                new FrameLayout(parent.getContext()), false);
        return new RecentSearchesViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecentSearchesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each bind adds a click subscription on that holder's itemView, carrying the position of
        // this bind.
        disposable.c(RxViewUtil.click(holder.itemView)
            .subscribe(object -> onRecentSearchClick(position, object)));
    }
}
