package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelSummaryView;

/**
 * View state of the screen: it keeps nothing, so a restored screen loads afresh.
 */
public class HotelSummaryViewState implements ViewState<HotelSummaryView> {

    @Override
    public void apply(HotelSummaryView view, boolean retained) {
    }
}
