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

/**
 * Base for the hotel listing screen. The fields typed as bindings belong to included layouts; the
 * subclass registers them as contained bindings and runs them with its own.
 */
public abstract class AbstractHotelListingBinding extends ViewDataBinding {

    public final View errorLayout;
    public final ErrorView errorView;
    public final ChangeHandlerFrameLayout filterBottomSheet;
    public final NuShimmerFilterBottomBinding filterBottomShimmer;
    public final FrameContainerBinding filterContainer;
    public final HotelFilterBottomView hotelFilterView;
    public final ShimmerRecyclerView hotelListView;
    public final HotelSearchFormBinding hotelListingSoldOutLayout;
    public  final BaseHotelSearchBinding hotelSearch;
    public final FrameLayout hotelSearchView;
    public final View noContentView;
    public final FrameContainerWithViewBinding sortContainer;
    public final View touchOutsideView;
    /**
     * Set only through the subclass setter, which also marks the binding dirty.
     */
    protected HotelListingController listingController;
    public final RelativeLayout rootLayout;


    /**
     * The parameter order matches neither the field order nor the binding slot order. errorLayout,
     * noContentView and touchOutsideView are all plain View, so swapping them still compiles.
     * Check each argument against its slot.
     */
    protected AbstractHotelListingBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, RelativeLayout rootLayout,
                                          View errorLayout,
                                          ChangeHandlerFrameLayout filterBottomSheet,
                                          FrameLayout hotelSearchView,
                                          BaseHotelSearchBinding hotelSearch,
                                          ErrorView errorView,
                                          FrameContainerBinding filterContainer,
                                          HotelFilterBottomView hotelFilterView,
                                          HotelSearchFormBinding hotelListingSoldOutLayout,
                                          NuShimmerFilterBottomBinding filterBottomShimmer,
                                          FrameContainerWithViewBinding sortContainer,
                                          View noContentView,
                                          ShimmerRecyclerView hotelListView,
                                          View touchOutsideView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.errorView = errorView;
        this.filterBottomSheet = filterBottomSheet;
        this.filterBottomShimmer = filterBottomShimmer;
        this.filterContainer = filterContainer;
        this.hotelFilterView = hotelFilterView;
        this.hotelListView = hotelListView;
        this.hotelListingSoldOutLayout = hotelListingSoldOutLayout;
        this.hotelSearch = hotelSearch;
        this.hotelSearchView = hotelSearchView;
        this.noContentView = noContentView;
        this.sortContainer = sortContainer;
        this.touchOutsideView = touchOutsideView;
        this.rootLayout = rootLayout;
    }
}
