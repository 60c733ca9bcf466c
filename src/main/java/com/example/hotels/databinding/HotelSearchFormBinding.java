/*
 * Holds a nested date controller binding and a HotelSearchObservable variable. The setter is left
 * abstract, so a concrete subclass decides how it stores the observable and schedules its rebind.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

public abstract class HotelSearchFormBinding extends ViewDataBinding {
    @NonNull
    public final HotelSearchBinding2 dateControllerBinding;
    // variables
    protected HotelSearchObservable mSearchObservable;

    protected HotelSearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HotelSearchBinding2 dateControllerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateControllerBinding = dateControllerBinding;
    }
    /**
     * Declared abstract so that each concrete layout variant defines how a new observable, which
     * may be null, is stored and bound.
     */
    public abstract void setSearchObservable(@Nullable com.ralnotec.hotels.databinding.model.HotelSearchObservable SearchObservable);
}
