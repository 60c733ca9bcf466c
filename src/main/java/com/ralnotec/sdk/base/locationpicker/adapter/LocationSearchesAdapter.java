/*
 * Shows location entries in a list view through a BaseAdapter. updateList replaces the whole
 * backing list and notifies the view, while getCount and getItem read from that list. getView
 * inflates a new item row or reuses a recycled one, then has its LocationSearchesHolder bind the
 * entry at the requested position.
 */
package com.ralnotec.sdk.base.locationpicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.locationpicker.viewholder.LocationSearchesHolder;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter which handles data display of a list of location searches
 *
 */

public class LocationSearchesAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    protected List<CalendarRequest.Location> locationSearches;

    public LocationSearchesAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Starts as an empty list rather than null, so getCount returns 0 until updateList
        // supplies entries.
        locationSearches = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return !BasicUtils.isNullOrEmpty(locationSearches) ? locationSearches.size() : 0;
    }

    @Override
    public CalendarRequest.Location getItem(int i) {
        return locationSearches != null ? locationSearches.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id only identifies the same entry while the list
        // stays unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LocationSearchesHolder holder;
        // A null convertView means there is no row to reuse; otherwise the holder is read back
        // from the tag of the recycled row.
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.nu_suggested_cities_item, viewGroup, false);
            holder = new LocationSearchesHolder(convertView);
        } else {
            holder = (LocationSearchesHolder) convertView.getTag();
        }
        holder.bindData(locationSearches.get(i));
        return convertView;
    }

    public void updateList(List<CalendarRequest.Location> locationList){
        // Clears and refills the same list instance; addAll copies the elements, so later changes
        // to the caller's list do not reach the adapter.
        locationSearches.clear();
        locationSearches.addAll(locationList);
        notifyDataSetChanged();
    }
}
