package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelSortView;

/**
 * View state of the screen: it keeps nothing, so a restored screen loads afresh.
 */
public class HotelSortViewState implements ViewState<HotelSortView> {

    @Override
    public void apply(HotelSortView view, boolean retained) {
    }
}
