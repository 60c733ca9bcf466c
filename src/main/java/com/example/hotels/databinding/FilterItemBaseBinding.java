/*
 * Abstract base for a filter row binding; it holds the filter data that the subclass reads when it
 * binds the row.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torverio.hotels.proto.v1.message.HotelListItemFilterData;

public abstract class FilterItemBaseBinding extends ViewDataBinding {

    protected HotelListItemFilterData filterData;

    protected FilterItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
