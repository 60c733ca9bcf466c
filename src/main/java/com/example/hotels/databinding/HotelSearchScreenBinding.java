/*
 * Exposes the views of a hotel search screen: a nested search form binding, a nested toolbar
 * binding, the content area and a loading indicator, together with a HotelSearchController
 * variable for a concrete subclass to bind. The constructor receives the views from the subclass's
 * layout mapping and keeps these four as public fields.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.controller.search.HotelSearchController;

public abstract class HotelSearchScreenBinding extends ViewDataBinding {
    @NonNull
    public final HotelSearchBaseBinding searchLayout;
    @NonNull
    public final android.view.View contentView;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    // variables
    protected HotelSearchController mSearchController;

    protected HotelSearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnotec.sdk.base.views.ErrorView errorView
        , HotelSearchBaseBinding searchLayout
        , android.view.View contentView
        , android.widget.ProgressBar loadingView
        , ToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.toolbarLayout = toolbarLayout;
    }
}
