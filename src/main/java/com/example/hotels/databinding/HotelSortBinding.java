/*
 * Abstract base binding for the hotel sort layout. It exposes an error view, an icon, a divider
 * and a RecyclerView that a subclass constructor passes in, plus a bindable HotelSortController
 * field that subclasses set.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

/**
 * Layout for Hotel Sort
 */
@SuppressWarnings("unchecked")
public abstract class HotelSortBinding extends ViewDataBinding {

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final View sortDividerView;

    @NonNull
    public final RecyclerView sortRecyclerView;

    @Bindable
    protected HotelSortController sortController;

    protected HotelSortBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout errorSortLayout, ErrorView errorView,
                               ImageView sortIcon, RelativeLayout sortLayout, ProgressBar progressBar,
                               View sortDividerView, RecyclerView sortRecyclerView,
                               NuTextView sortTitle) {

        super(bindingComponent, root, localFieldCount);

        this.errorView = errorView;
        this.sortIcon = sortIcon;
        this.sortDividerView = sortDividerView;
        this.sortRecyclerView = sortRecyclerView;
    }
}
