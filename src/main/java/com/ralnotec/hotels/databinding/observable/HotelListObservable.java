package com.ralnotec.hotels.databinding.observable;

import com.example.hotels.BindingVariables;
import com.torverio.hotels.proto.v1.message.HotelListingItem;
import com.ralnotec.hotels.adapter.HotelListAdapter;

import j.d.k0.b;

import java.util.List;

/**
 * Connects the hotel result list to data binding. The constructor hands its one publishSubject
 * object to the adapter, and getHotelListPublishSubject returns that same object, so the adapter
 * and any caller of the getter share one instance created per observable. updateHotelList swaps
 * the list and fires hotelInfoList so bound views re-read getHotelInfoList.
 */
public class HotelListObservable extends androidx.databinding.BaseObservable {
    private HotelListAdapter hotelListAdapter;

    private List<HotelListingItem> hotelInfoModelList;

    private b<HotelListingItem> publishSubject = b.d();

    public HotelListObservable(HotelListAdapter adapter) {
        hotelListAdapter = adapter;
        // Done in the constructor so the adapter holds the shared object before any rows are
        // bound.
        hotelListAdapter.setHotelListingItemPublishSubject(publishSubject);

    }

    public HotelListAdapter getAdapter() {
        return hotelListAdapter;
    }

    public List<HotelListingItem> getHotelInfoList() {
        return hotelInfoModelList;
    }

    public b<HotelListingItem> getHotelListPublishSubject() {
        return publishSubject;
    }

    public void updateHotelList(List<HotelListingItem> hotelInfoModels) {
        this.hotelInfoModelList = hotelInfoModels;
        notifyPropertyChanged(BindingVariables.hotelInfoList);
    }
}
