package com.ralnotec.hotels.databinding.observable;

import com.example.hotels.BindingVariables;
import com.ralnotec.hotels.adapter.RecentViewedHotelListAdapter;
import com.ralnotec.hotels.model.RecentlyViewed;

import java.util.List;

/**
 * Data-binding holder for recently viewed hotels, paired with an adapter fixed at construction.
 * The list is null until the first update; updateRecentViewedHotels keeps the given reference
 * without copying and fires recentViewedHotelModelList, after which bound views read the list
 * again through getRecentViewedHotelModelList.
 */
public class RecentViewedHotelListObservable extends androidx.databinding.BaseObservable {
    private RecentViewedHotelListAdapter recentViewedHotelListAdapter;
    private List<RecentlyViewed> recentViewedHotelModelList;

    public RecentViewedHotelListObservable(RecentViewedHotelListAdapter adapter) {
        this.recentViewedHotelListAdapter = adapter;
    }

    public RecentViewedHotelListAdapter getRecentViewedHotelListAdapter() {
        return recentViewedHotelListAdapter;
    }

    public List<RecentlyViewed> getRecentViewedHotelModelList() {
        return recentViewedHotelModelList;
    }

    public void updateRecentViewedHotels(List<RecentlyViewed> recentViewedHotelModels) {
        this.recentViewedHotelModelList = recentViewedHotelModels;
        notifyPropertyChanged(BindingVariables.recentViewedHotelModelList);
    }
}
