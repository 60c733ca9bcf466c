/*
 * Holds the recycler view for recently viewed hotels and a @Bindable
 * RecentViewedHotelListObservable for a subclass to bind; the constructor passes the binding
 * component, root and observable slot count to ViewDataBinding and keeps the list view.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable;

public abstract class RecentViewedHotelsBaseBinding extends ViewDataBinding {

    @Bindable
    protected RecentViewedHotelListObservable recentViewedObservable;
    @NonNull
    public final RecyclerView recentViewedList;

    protected RecentViewedHotelsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recentViewedList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recentViewedList = recentViewedList;
    }
}
