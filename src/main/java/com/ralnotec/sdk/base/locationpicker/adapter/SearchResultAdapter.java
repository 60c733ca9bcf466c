/*
 * Shows location entries in a RecyclerView and reports taps as a stream. addData swaps the
 * contents of the backing list and refreshes every row. onCreateViewHolder inflates the same item
 * layout that LocationSearchesAdapter uses. onBindViewHolder binds an entry and sets a click
 * listener that pushes it into a PublishSubject, which subscribers reach through
 * getItemClickSubject.
 */
package com.ralnotec.sdk.base.locationpicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.locationpicker.viewholder.LocationSearchesHolder;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter which handles search result display
 *
 */

public class SearchResultAdapter extends RecyclerView.Adapter<LocationSearchesHolder> {
    /**
     * A PublishSubject delivers only the clicks that happen after a subscriber attaches; taps made
     * before that are not replayed.
     */
    private PublishSubject<CalendarRequest.Location> itemClickSubject;
    protected List<CalendarRequest.Location> locationList;

    public SearchResultAdapter(){
        itemClickSubject = PublishSubject.create();
        // Starts empty, so getItemCount returns 0 until addData is called.
        locationList = new ArrayList<>();
    }

    public void addData(List<CalendarRequest.Location> list) {
        locationList.clear();
        locationList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The return type is Observable, so callers see a stream they can subscribe to without the
     * subject's onNext.
     */
    public Observable<CalendarRequest.Location> getItemClickSubject() {
        return itemClickSubject;
    }

    @Override
    public int getItemCount() {
        return !BasicUtils.isNullOrEmpty(locationList) ? locationList.size() : 0;
    }

    @Override
    public void onBindViewHolder(LocationSearchesHolder holder, int position) {
        holder.bindData(locationList.get(position));
        // The listener is set again on every bind, replacing the one left on a recycled row from
        // its previous position.
        holder.itemView.setOnClickListener(v ->{
            CalendarRequest.Location location = locationList.get(position);
            itemClickSubject.onNext(location);
        });
    }

    @Override
    public LocationSearchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_suggested_cities_item, parent, false);
        return new LocationSearchesHolder(itemView);
    }
}
