package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelFilterView;

/**
 * View state of the screen: it keeps nothing, so a restored screen loads afresh.
 */
public class HotelFilterViewState implements ViewState<HotelFilterView> {

    @Override
    public void apply(HotelFilterView view, boolean retained) {
    }
}
