/*
 * Base that exposes the amenities RecyclerView and the more-amenities TextView as final fields,
 * set once by the constructor.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the booking's amenity strip and its "more" button. */
public abstract class BookingAmenitiesBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView amenitiesRecyclerView;
    public final android.widget.TextView moreAmenitiesButton;

    /**
     * The subclass passes the two views in this order: the list first, then the button.
     */
    protected BookingAmenitiesBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView amenitiesRecyclerView, android.widget.TextView moreAmenitiesButton) {
        super(bindingComponent, root, localFieldCount);
        this.amenitiesRecyclerView = amenitiesRecyclerView;
        this.moreAmenitiesButton = moreAmenitiesButton;
    }
}
