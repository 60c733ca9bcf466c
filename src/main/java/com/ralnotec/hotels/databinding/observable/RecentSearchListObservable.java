package com.ralnotec.hotels.databinding.observable;

import com.example.hotels.BindingVariables;
import com.ralnotec.hotels.adapter.RecentSearchListAdapter;
import com.ralnotec.hotels.model.HotelSearch;

import java.util.List;

/**
 * Data-binding holder for recent hotel searches, paired with a RecentSearchListAdapter fixed at
 * construction. The list is null until updateRecentSearchList stores one and fires
 * recentHotelSearchList, so bound views re-read getRecentHotelSearchList.
 */
public class RecentSearchListObservable extends androidx.databinding.BaseObservable {
    private RecentSearchListAdapter adapter;
    private List<HotelSearch> recentHotelSearchList;

    public RecentSearchListObservable(RecentSearchListAdapter adapter) {
        this.adapter = adapter;
    }

    public RecentSearchListAdapter getAdapter() {
        return adapter;
    }

    public List<HotelSearch> getRecentHotelSearchList() {
        return recentHotelSearchList;
    }

    public void updateRecentSearchList(List<HotelSearch> hotelSearchList) {
        this.recentHotelSearchList = hotelSearchList;
        notifyPropertyChanged(BindingVariables.recentHotelSearchList);
    }
}
