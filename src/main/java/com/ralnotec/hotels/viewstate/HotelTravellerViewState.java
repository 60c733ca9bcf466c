package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelTravellerView;

/**
 * View state of the screen: it keeps nothing, so a restored screen loads afresh.
 */
public class HotelTravellerViewState implements ViewState<HotelTravellerView> {

    @Override
    public void apply(HotelTravellerView view, boolean retained) {
    }
}
