/*
 * Holds the view references and the @Bindable filter controller for the hotel filter screen; a
 * subclass reads the controller to fill the recycler view. The toolbar comes from an included
 * layout, so it is kept as its own binding rather than a view, and the subclass forwards rebinds,
 * invalidation and the lifecycle owner to it.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;
import com.ralnotec.sdk.base.views.ErrorView;

public abstract class HotelFilterBaseBinding extends ViewDataBinding {

    @Bindable
    protected HotelFilterController filterController;
    @NonNull
    public final ErrorView errorView;
    public final BaseFilterHeaderBinding toolbarBinding;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final View noContentView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView applyFilterText;

    protected HotelFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout contentView, com.ralnotec.sdk.base.views.ErrorView errorView, BaseFilterHeaderBinding toolbarBinding, ProgressBar loadingView, View noContentView, RecyclerView recyclerView, TextView applyFilterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.toolbarBinding = toolbarBinding;
        this.loadingView = loadingView;
        this.noContentView = noContentView;
        this.recyclerView = recyclerView;
        this.applyFilterText = applyFilterText;
    }
}
