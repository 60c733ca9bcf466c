package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelListingView;

/**
 * View state of the screen: it keeps nothing, so a restored screen loads afresh.
 */
public class HotelListingViewState implements ViewState<HotelListingView> {

    @Override
    public void apply(HotelListingView view, boolean retained) {
    }
}
