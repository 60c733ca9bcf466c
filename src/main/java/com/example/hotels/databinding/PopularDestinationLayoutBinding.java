/*
 * Holds the popular destination list for subclasses: the RecyclerView given at construction and a
 * protected observable field that reads null until something assigns it.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_popular_destination_layout: the popular destinations strip. */
public abstract class PopularDestinationLayoutBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView destinationList;
    protected com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable mDestinationListObservable;

    protected PopularDestinationLayoutBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView destinationList) {
        super(bindingComponent, root, localFieldCount);
        this.destinationList = destinationList;
    }

    /**
     * Returns the field as it is; this base has no setter for it.
     */
    public com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable getDestinationListObservable() { return mDestinationListObservable; }
}
