package com.ralnotec.hotels.databinding.observable;

import com.example.hotels.BindingVariables;
import com.torverio.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.hotels.adapter.HotelSummaryAmenityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding holder for a hotel summary's amenities, paired with a HotelSummaryAmenityAdapter
 * fixed at construction. The list starts as an empty ArrayList, so the getter returns a list
 * before the first update; updateAmenityList then replaces it with the given reference, null
 * included, and fires hotelSummaryAmenityList so bound views re-read it.
 */
public class HotelSummaryAmenityListObservable extends androidx.databinding.BaseObservable {
    private List<HotelAmenity> hotelSummaryAmenityList;
    private HotelSummaryAmenityAdapter hotelSummaryAmenityAdapter;

    public HotelSummaryAmenityListObservable(HotelSummaryAmenityAdapter hotelSummaryAmenityAdapter) {
        this.hotelSummaryAmenityAdapter = hotelSummaryAmenityAdapter;
        this.hotelSummaryAmenityList = new ArrayList<>();
    }

    public HotelSummaryAmenityAdapter getHotelSummaryAmenityAdapter() {
        return hotelSummaryAmenityAdapter;
    }

    public List<HotelAmenity> getHotelSummaryAmenityList() {
        return hotelSummaryAmenityList;
    }

    public void updateAmenityList(List<HotelAmenity> hotelSummaryAmenityList) {
        this.hotelSummaryAmenityList = hotelSummaryAmenityList;
        notifyPropertyChanged(BindingVariables.hotelSummaryAmenityList);
    }
}
