package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelRoomSelectionView;

/**
 * View state of the screen: it keeps nothing, so a restored screen loads afresh.
 */
public class HotelRoomSelectionViewState implements ViewState<HotelRoomSelectionView> {

    @Override
    public void apply(HotelRoomSelectionView view, boolean retained) {
    }
}
