package com.ralnotec.hotels.databinding.observable;

import com.example.hotels.BindingVariables;
import com.torverio.hotels.proto.v1.message.HotelSortingOption;
import com.ralnotec.hotels.adapter.HotelSortRecyclerViewAdapter;

import java.util.List;

/**
 * Data-binding holder for hotel sorting options, paired with a HotelSortRecyclerViewAdapter fixed
 * at construction. The options are null until setHotelSortingOptions stores a list and fires
 * hotelSortingOptions, so bound views re-read getHotelSortingOptions.
 */
public class SortListObservable extends androidx.databinding.BaseObservable {
    private HotelSortRecyclerViewAdapter adapter;
    private List<HotelSortingOption> hotelSortingOptions;

    public SortListObservable(HotelSortRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public HotelSortRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public List<HotelSortingOption> getHotelSortingOptions() {
        return hotelSortingOptions;
    }

    public void setHotelSortingOptions(List<HotelSortingOption> hotelSortingOptions) {
        this.hotelSortingOptions = hotelSortingOptions;
        notifyPropertyChanged(BindingVariables.hotelSortingOptions);
    }
}
