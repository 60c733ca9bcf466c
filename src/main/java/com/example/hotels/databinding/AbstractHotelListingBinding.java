/*
 * Base binding for the hotel listing screen. It exposes the list, search box, filter and sort
 * views, the error and empty-state views and five nested bindings for included layouts as public
 * final fields, and it holds the listing controller a subclass binds from. A subclass finds each
 * view and passes them all here once; it must then register the nested bindings and read
 * listingController when it rebinds.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.ralnotec.hotels.controller.listing.HotelListingController;
import com.ralnotec.hotels.util.viewutil.HotelFilterBottomView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.databinding.NuShimmerFilterBottomBinding;
import com.ralnotec.sdk.shimmer.ShimmerRecyclerView;

public abstract class AbstractHotelListingBinding extends ViewDataBinding {

    public final View errorLayout;
    public final ErrorView listErrorView;
    public final ChangeHandlerFrameLayout searchBox;
    /**
     * Nested bindings such as this one keep their own dirty state, so the owning subclass has to
     * forward rebinds, invalidation and the lifecycle owner to each of them.
     */
    public final NuShimmerFilterBottomBinding shimmerFilterBinding;
    public final FrameContainerBinding filterBoxBinding;
    public final HotelFilterBottomView filterBottomView;
    public final ShimmerRecyclerView hotelListView;
    public final HotelSearchFormBinding hotelListingSoldOutLayout;
    public  final BaseHotelSearchBinding toolbarBinding;
    public final FrameLayout searchView;
    public final View noContentView;
    public final FrameContainerWithViewBinding sortBoxBinding;
    public final View touchOutsideView;
    /**
     * Written through the subclass setter, which also sets a dirty bit; storing a value here
     * directly does not schedule a rebind.
     */
    protected HotelListingController listingController;
    public final RelativeLayout rootLayout;


    /**
     * The subclass call fills each parameter from a numbered slot of its found-views array, so
     * reordering parameters without changing that call would cast views to the wrong types.
     */
    protected AbstractHotelListingBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, RelativeLayout rootLayout,
                                          View errorLayout,
                                          ChangeHandlerFrameLayout searchBox,
                                          FrameLayout searchView,
                                          BaseHotelSearchBinding toolbarBinding,
                                          ErrorView listErrorView,
                                          FrameContainerBinding filterBoxBinding,
                                          HotelFilterBottomView filterBottomView,
                                          HotelSearchFormBinding hotelListingSoldOutLayout,
                                          NuShimmerFilterBottomBinding shimmerFilterBinding,
                                          FrameContainerWithViewBinding sortBoxBinding,
                                          View noContentView,
                                          ShimmerRecyclerView hotelListView,
                                          View touchOutsideView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.listErrorView = listErrorView;
        this.searchBox = searchBox;
        this.shimmerFilterBinding = shimmerFilterBinding;
        this.filterBoxBinding = filterBoxBinding;
        this.filterBottomView = filterBottomView;
        this.hotelListView = hotelListView;
        this.hotelListingSoldOutLayout = hotelListingSoldOutLayout;
        this.toolbarBinding = toolbarBinding;
        this.searchView = searchView;
        this.noContentView = noContentView;
        this.sortBoxBinding = sortBoxBinding;
        this.touchOutsideView = touchOutsideView;
        this.rootLayout = rootLayout;
    }
}
