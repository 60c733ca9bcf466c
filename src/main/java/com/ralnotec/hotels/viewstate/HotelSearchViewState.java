package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelSearchView;

/**
 * View state of the screen: it keeps nothing, so a restored screen loads afresh.
 */
public class HotelSearchViewState implements ViewState<HotelSearchView> {

    @Override
    public void apply(HotelSearchView view, boolean retained) {
    }
}
